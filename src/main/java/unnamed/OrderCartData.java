/*
 * Parses the checkout answer into its status, cart id, order identity, receiver flag, optional
 * receiver and edit action, three amounts, and the Groups array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** The order to check out: its shops' groups, the default receiver and the amounts. */
public class OrderCartData {
	public ActionResult status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem editAction;
	public double goodsAmount;
	public double discountAmount;
	public double shippingFee;
	public JSONArray groups;

	public OrderCartData(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		cartId = json.optString("CartID");
		orderIdentity = json.optString("OrderIdentity");
		hasReceiver = json.optBoolean("HasReceiver");
		// The receiver and edit action are built only when their keys exist, so either may stay
		// null.
		if (json.has("Receiver"))
			receiver = new ReceiverInfo(json.optJSONObject("Receiver"));
		if (json.has("EditAction"))
			editAction = new ActionItem(json.optJSONObject("EditAction"));
		goodsAmount = json.optDouble("GoodsAmount", 0);
		discountAmount = json.optDouble("DiscountAmount", 0);
		shippingFee = json.optDouble("ShippingFee", 0);
		// Groups stays a raw JSONArray, null when missing, and is not parsed into items here.
		groups = json.optJSONArray("Groups");
	}
}
