/*
 * Parses a status and, only when the answer has a Coupon key, that coupon as a CartSpec; otherwise
 * result is null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a coupon code: the coupon that it gave. */
public class CouponDrawResponse {
	public ActionResult status;
	public CartSpec result;

	public CouponDrawResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (json.has("Coupon"))
			result = new CartSpec(json.optJSONObject("Coupon"));
	}
}
