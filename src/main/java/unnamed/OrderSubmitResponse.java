/*
 * Parses the server's answer for an item bought at once: status, name, unit price, quantity, stock
 * and goods amount, then the optional fee and discount blocks, the discounts to choose from and
 * the submit action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An item bought at once: its amounts for the chosen quantity, fee and discount, and the action that orders it. */
public class OrderSubmitResponse {
	public ActionResult status;
	public String name;
	public double price;
	public int quantity;
	public int stock;
	public double goodsAmount;
	public OrderSubmitOptions feeInfo;
	public OrderSubmitOptions discountInfo;
	public ArrayList discounts = new ArrayList();
	public ActionItem submitAction;

	public OrderSubmitResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		name = json.optString("Name");
		price = json.optDouble("Price", 0);
		quantity = json.optInt("Quantity");
		stock = json.optInt("Stock");
		goodsAmount = json.optDouble("GoodsAmount", 0);
		// Fee, Discount and SubmitAction are read only when present, so feeInfo, discountInfo and
		// submitAction may each be null; callers must check them before use.
		if (json.has("Fee"))
			feeInfo = new OrderSubmitOptions(json.optJSONObject("Fee"));
		if (json.has("Discount"))
			discountInfo = new OrderSubmitOptions(json.optJSONObject("Discount"));
		JSONArray array = json.optJSONArray("Discounts");
		for (int i = 0; array != null && i < array.length(); i++)
			discounts.add(new CartSpec(array.optJSONObject(i)));
		if (json.has("SubmitAction"))
			submitAction = new ActionItem(json.optJSONObject("SubmitAction"));
	}
}
