/*
 * Draws a coupon by its key and reports the outcome to the coupon screen. It builds the draw URL
 * from the server base, the key and the common parameters, sends the request and wraps the reply
 * in a CouponDrawResponse. It then posts the success or failure runnable to the activity's
 * handler. An exception becomes a failure response carrying a generic error message, so the
 * progress dialog is dismissed on that path too.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import cn.zhui.client3493016.MyCouponActivity;
import cn.zhui.client3493016.R;

public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponKey;

	public CouponDrawTask(MyCouponActivity paramMyCouponActivity, String paramString) {
		this.activity = paramMyCouponActivity;
		this.couponKey = paramString;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = new StringBuilder(String
					.valueOf(AppConfig
							.getServerUrl(context, "")))
					.append("/weshop/coupon/WsDrawCoupon.json?key=")
					.append(couponKey)
					.append(AppConfig.getCommonParams(context)).toString();
			CouponDrawResponse drawResponse = new CouponDrawResponse(HttpUtil
					.request(context, url, 0, true, false));
			// Both outcomes are posted to the handler instead of being handled here, because they
			// dismiss the dialog and show results or toasts.
			if (drawResponse.status.success) {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawFailRunnable(this, drawResponse));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			// A request that fails still closes the progress dialog and tells the user.
			CouponDrawResponse failed = new CouponDrawResponse(new JSONObject());
			failed.status.message = MyCouponActivity.getContext(this.activity).getString(R.string.ProcessFailedError);
			MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, failed));
		}
	}
}
