/*
 * Fetches the whole coupon list (ft=-2) in one request, stores it on the activity and posts a
 * runnable that either shows the list or shows the empty view. A failed status leaves the screen
 * untouched, and an exception is only printed.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = new StringBuilder(String
					.valueOf(AppConfig
							.getServerUrl(context, "")))
					.append("/weshop/coupon/wsusercouponlist.json?ft=-2")
					.append(AppConfig.getCommonParams(context))
					.toString();
			CouponListResponse response = new CouponListResponse(
					HttpUtil.request(context, url, 0, true, false));
			if (response.status.success) {
				MyCouponActivity.setCouponList(activity,
						response.coupons);
				// A null list is treated like an empty one, so the empty view is shown instead of
				// the list.
				if ((MyCouponActivity.getCouponList(activity) != null)
						&& (MyCouponActivity.getCouponList(activity).size() > 0)) {
					MyCouponActivity.getHandler(activity).post(
							new CouponShowListRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(
							new CouponShowEmptyRunnable(this));
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
