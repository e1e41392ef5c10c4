/*
 * Parses a status, two coupon lists and optional paging. Both lists come from CartSpec.list, so
 * they are empty rather than null when their arrays are missing.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A list of the user's coupons, or one page of it with the extra (shop) coupons. */
public class CouponListResponse {
	public ActionResult status;
	public ArrayList coupons;
	public ArrayList extraCoupons;
	public PageInfo pageInfo;

	public CouponListResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		coupons = CartSpec.list(json.optJSONArray("Coupons"));
		extraCoupons = CartSpec.list(json.optJSONArray("ExtraCoupons"));
		// pageInfo is null for an unpaged list, so a null test tells the two shapes of answer
		// apart.
		if (json.has("PageInfo"))
			pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
