/*
 * Rejects the coupon entry identified by logId. It builds the reject-coupon URL from the server
 * base URL and the common query parameters, sends the HTTP request and reads the response's
 * StatusInfo object into an ActionResult.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3493016.MyCouponActivity;

public final class RejectCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	
	public RejectCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String urlString = AppConfig.getServerUrl(context, "")
					+ "/weshop/coupon/WsRejectCoupon.json?" + "logId="
					+ logId + AppConfig.getCommonParams(context);

			ActionResult actionResult = new ActionResult(
					HttpUtil.request(context, urlString, 0, true, false).optJSONObject("StatusInfo"));
			// Only a successful status posts message code 1 to the activity's handler. A failed
			// status sends nothing, and any exception is only printed.
			if (actionResult.success) {
				Message localMessage = new Message();
				localMessage.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
