/*
 * Posted to the activity's handler after a successful coupon draw; it dismisses the progress
 * dialog, then hands the server's draw result to the activity to display.
 */
package unnamed;

import cn.zhui.client3493016.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawResponse response;
	private CouponDrawTask task;

	CouponDrawSuccessRunnable(CouponDrawTask task, CouponDrawResponse paramCouponDrawResponse) {
		this.task = task;
		this.response = paramCouponDrawResponse;
	}

	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		MyCouponActivity.showDrawResult(this.task.activity, this.response.result);
	}
}
