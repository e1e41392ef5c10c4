/*
 * Reloads the coupons by calling the activity's load method; it does the same as the refresh
 * runnable.
 */
package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponReloadRunnable(MyCouponActivity paramMyCouponActivity) {
		this.activity = paramMyCouponActivity;
	}

	public void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
