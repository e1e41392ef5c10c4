/*
 * Parses a submit answer into the status, whether payment is needed, and the order ids and pay
 * types, each kept as one string. Absent keys give false and empty strings.
 */
package unnamed;

import org.json.JSONObject;

/** The orders made from a submitted cart: their ids, and the pay types when they are to be paid. */
public class SubmitOrderResult {
	public ActionResult status;
	public boolean needPay;
	public String tids;
	public String payTypes;

	public SubmitOrderResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		needPay = json.optBoolean("NeedPay");
		tids = json.optString("TIDs");
		payTypes = json.optString("PayTypes");
	}
}
