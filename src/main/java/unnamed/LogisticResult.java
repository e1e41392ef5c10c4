/*
 * Splits a tracking answer into its StatusInfo status and its Data, which LogisticData accepts
 * even when absent.
 */
package unnamed;

import org.json.JSONObject;

/** The answer about an order's tracking. */
public class LogisticResult {
	public ActionResult status;
	public LogisticData data;

	public LogisticResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		data = new LogisticData(json.optJSONObject("Data"));
	}
}
