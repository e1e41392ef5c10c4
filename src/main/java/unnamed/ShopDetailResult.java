/*
 * Parses one shop answer. detail is built only when the status reports success and a Shop object
 * is present, so callers must null-check it before reading.
 */
package unnamed;

import org.json.JSONObject;

/** The answer for one nearby shop; detail is null when it failed. */
public class ShopDetailResult {
	public ActionResult status;
	public ShopDetail detail;

	public ShopDetailResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (status.success && json.optJSONObject("Shop") != null)
			detail = new ShopDetail(json.optJSONObject("Shop"));
	}
}
