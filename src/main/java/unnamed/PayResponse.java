/*
 * Parses a payment request's answer; content is null when absent, while orderNo and payInfo
 * default to empty text, so a missing pay screen shows as null.
 */
package unnamed;

import org.json.JSONObject;

/** What a way of paying needs to start: content for the orders' pay screen, orderNo for an action's payment, and payInfo, the key that the wallet's result is signed with. */
public class PayResponse {
	public ActionResult status;
	public String content;
	public String orderNo;
	public String payInfo;

	public PayResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		content = json.optString("Content", null);
		orderNo = json.optString("OrderNo");
		payInfo = json.optString("PayInfo");
	}
}
