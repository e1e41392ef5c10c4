package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

import android.view.View;

/**
 * Shows the empty view and hides the list when the full coupon load returned no coupons or a null
 * list.
 */
final class CouponShowEmptyRunnable implements Runnable {
	private CouponLoadTask task;

	CouponShowEmptyRunnable(CouponLoadTask task) {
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
