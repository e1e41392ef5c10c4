/*
 * Builds one cart row from the server's JSON item and copies the shop group's id, name and info
 * onto it, so each row carries its group's details without holding a link back to the group.
 */
package unnamed;

import org.json.JSONObject;

/** A row of the cart: an item, or the header of a shop's group when price is null. */
public class CartItem {
	public Price price;
	public boolean selected;
	public int itemId;
	public int count;
	public String name;
	public String spec;
	public String imageUrl;
	public int groupId;
	public String groupName;
	public String groupInfo;
	public ActionItem action;

	public CartItem() {
	}

	/**
	 * The group must not be null. The constructor always sets price to a non-null Price, so a row
	 * built here is never a group header by the class's rule.
	 */
	public CartItem(JSONObject json, CartGroup group) {
		price = new Price(json.optDouble("Price"));
		itemId = json.optInt("ItemID");
		count = json.optInt("Count");
		name = json.optString("Name");
		spec = json.optString("Spec");
		imageUrl = json.optString("ImageUrl");
		if (json.has("Action"))
			action = new ActionItem(json.optJSONObject("Action"));
		groupId = group.groupId;
		groupName = group.groupName;
		groupInfo = group.groupInfo;
	}
}
