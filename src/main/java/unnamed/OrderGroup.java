/*
 * Reads one order from the server's JSON: its id, title, price text, amount, seller and action
 * list, then one OrderItem per entry of "Items", in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One order in the list: its goods, what it costs and the actions that the user may take on it. */
public class OrderGroup {
	public long id;
	public ArrayList items = new ArrayList();
	public String title;
	public String priceText;
	public Price amount;
	public ArrayList actions;
	public String sellerUid;

	public OrderGroup(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		priceText = json.optString("PriceText");
		// A missing "Amount" gives a Price of 0.
		amount = new Price(json.optDouble("Amount", 0));
		sellerUid = json.optString("SellerUid");
		actions = ActionItem.list(json.optJSONArray("Actions"));
		JSONArray array = json.optJSONArray("Items");
		// A missing "Items" array leaves items empty rather than failing.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderItem(array.optJSONObject(i)));
	}
}
