package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

/**
 * After a page load, asks the activity to refresh its list view with the merged coupons.
 */
final class CouponUpdateListRunnable implements Runnable {
	private CouponPageLoadTask task;

	CouponUpdateListRunnable(CouponPageLoadTask task) {
		this.task = task;
	}

	public final void run() {
		MyCouponActivity.refreshList(task.activity);
	}
}
