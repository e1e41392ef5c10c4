/*
 * Parses one user centre block. Action and Banner fall back to empty objects, so action and
 * bannerAction are always built, and a missing Products array leaves products empty. of is the
 * null-aware entry point: it gives null when the key is missing or is not an object, so a block
 * the answer lacks stays null in its holder instead of becoming an empty block.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A block of the user centre: its name, its own action or banner, and its products. */
public class UserInfoBlock implements Serializable {
	public String name;
	public ActionItem action;
	public ActionItem bannerAction;
	public ArrayList products = new ArrayList();

	public UserInfoBlock(JSONObject json) {
		name = json.optString("Name");
		action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
		bannerAction = new ActionItem(json.optJSONObject("Banner") == null ? new JSONObject() : json.optJSONObject("Banner"));
		JSONArray array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++)
			products.add(new ProductItem(array.optJSONObject(i)));
	}

	/** The block under the key, or null when the answer has none. */
	static UserInfoBlock of(JSONObject json, String key) {
		return json.optJSONObject(key) == null ? null : new UserInfoBlock(json.optJSONObject(key));
	}
}
