package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.MyCouponActivity;

final class CouponDrawFailRunnable implements Runnable {
	private CouponDrawResponse response;
	private CouponDrawTask task;

	CouponDrawFailRunnable(CouponDrawTask task, CouponDrawResponse paramCouponDrawResponse) {
		this.task = task;
		this.response = paramCouponDrawResponse;
	}

	/**
	 * Runs on the UI thread. It dismisses the progress dialog and shows the status message (the
	 * server's, or that the request failed) as a short toast.
	 */
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
