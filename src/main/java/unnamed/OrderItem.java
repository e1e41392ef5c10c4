/*
 * Reads one line of an order from JSON; missing keys give empty strings and zero ids, as optString
 * and optLong do.
 */
package unnamed;

import org.json.JSONObject;

/** One kind of goods in an order. */
public class OrderItem {
	public String imageUrl;
	public String name;
	public long itemId;
	public long orderId;

	public OrderItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		name = json.optString("Name");
		itemId = json.optLong("ItemID");
		orderId = json.optLong("OrderID");
	}
}
