/*
 * Parses the status and five order counters from JSON; a counter is 0 when its key is absent, so a
 * missing count reads as no orders of that kind.
 */
package unnamed;

import org.json.JSONObject;

/** How many of the user's orders wait to be paid, shipped, received, reviewed or refunded. */
public class OrderCountResponse {
	public ActionResult status;
	public int payCount;
	public int shipCount;
	public int receiveCount;
	public int commentCount;
	public int refundCount;

	public OrderCountResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		payCount = json.optInt("PayCount");
		shipCount = json.optInt("ShipCount");
		receiveCount = json.optInt("ReceiveCount");
		commentCount = json.optInt("CommentCount");
		refundCount = json.optInt("RefundCount");
	}
}
