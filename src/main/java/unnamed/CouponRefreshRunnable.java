/*
 * Calls the activity's coupon load when run, so a refresh can be posted or scheduled as a
 * Runnable.
 */
package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponRefreshRunnable(MyCouponActivity paramMyCouponActivity) {
		this.activity = paramMyCouponActivity;
	}

	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
