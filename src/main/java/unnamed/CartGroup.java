/*
 * Parses one seller's group: the id from "SellerID", the name, the info and its items. Each
 * CartItem is built with this group, and a missing "Items" array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The items of one shop in the cart. */
public class CartGroup {
	public int groupId;
	public String groupName;
	public String groupInfo;
	public ArrayList items = new ArrayList();

	public CartGroup(JSONObject json) {
		groupId = json.optInt("SellerID");
		groupName = json.optString("Name");
		groupInfo = json.optString("Info");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CartItem(array.optJSONObject(i), this));
	}
}
