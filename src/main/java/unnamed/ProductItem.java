package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A product or entry shown in a block, with the action that opens it. */
public class ProductItem implements Serializable {
	public String title;
	public String imageUrl;
	public int count;
	public ActionItem action;

	public ProductItem(JSONObject json) {
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		count = json.optInt("Count");
		action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
	}
}
