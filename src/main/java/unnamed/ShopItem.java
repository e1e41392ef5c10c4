/*
 * Reads one shop item. The whole object, not a nested key, also builds its ActionItem. A missing
 * Price becomes 0 through the default passed to optDouble.
 */
package unnamed;

import org.json.JSONObject;

/** An item of the shop block, whose action opens it, or goods that a message refers to. */
public class ShopItem {
	public ActionItem url;
	public long id;
	public String name;
	public String image;
	public Price priceInfo;

	public ShopItem(JSONObject json) {
		url = new ActionItem(json);
		id = json.optLong("ID");
		name = json.optString("Name");
		image = json.optString("Image");
		priceInfo = new Price(json.optDouble("Price", 0));
	}
}
