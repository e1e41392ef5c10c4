package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

import android.view.View;

/**
 * After a page load leaves no coupons, hides the list view and shows the empty view in its place.
 */
final class CouponShowEmptyPageRunnable implements Runnable {
	private CouponPageLoadTask task;

	CouponShowEmptyPageRunnable(CouponPageLoadTask task) {
		this.task = task;
	}

	public final void run() {
		MyCouponActivity
				.getListView(task.activity)
				.setVisibility(View.GONE);
		MyCouponActivity
				.getEmptyView(task.activity)
				.setVisibility(View.VISIBLE);
	}
}
