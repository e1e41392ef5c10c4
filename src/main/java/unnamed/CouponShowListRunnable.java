package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

import android.view.View;

/**
 * Shows the coupons after a full load. It makes the list visible, hides the empty view and sets an
 * adapter built over the activity's current coupon list.
 */
final class CouponShowListRunnable implements Runnable {
	private CouponLoadTask task;

	CouponShowListRunnable(CouponLoadTask task) {
		this.task = task;
	}

	public final void run() {
		MyCouponActivity
				.getListView(task.activity)
				.setVisibility(View.VISIBLE);
		MyCouponActivity
				.getEmptyView(task.activity)
				.setVisibility(View.GONE);
		// A new adapter is made on each run and replaces any earlier one.
		CouponAdapter localListAdapter = new CouponAdapter(this.task.activity,
				MyCouponActivity.getContext(this.task.activity), MyCouponActivity
						.getCouponList(this.task.activity));
		MyCouponActivity.getListView(this.task.activity)
				.setAdapter(localListAdapter);
	}
}
