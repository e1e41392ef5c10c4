/*
 * Reads the status and the "Paid" flag; a missing flag counts as unpaid, since optBoolean gives
 * false.
 */
package unnamed;

import org.json.JSONObject;

/** Whether the server has the orders' payment. */
public class PayCheckResult {
	public ActionResult status;
	public boolean paid;

	public PayCheckResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
