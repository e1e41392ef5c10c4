/*
 * Parses one order line. product is set only when the Product key exists, so a line without it
 * keeps product null and counts as the summary. A missing Price or Quantity reads as 0, and
 * ActionItem.list builds the line's actions.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A line of an order: goods (product is the action that shows them), or the summary when product is null. */
public class WeShopOrderItem {
	public ActionItem product;
	public String imageId;
	public String tagText;
	public String nameText;
	public String subtitle;
	public Price priceInfo;
	public int quantity;
	public ArrayList actions;

	public WeShopOrderItem(JSONObject json) {
		if (json.has("Product"))
			product = new ActionItem(json.optJSONObject("Product"));
		imageId = json.optString("ImageUrl");
		tagText = json.optString("Tag");
		nameText = json.optString("Name");
		subtitle = json.optString("Subtitle");
		priceInfo = new Price(json.optDouble("Price", 0));
		quantity = json.optInt("Quantity");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
