/*
 * Runs on a background thread and asks the server whether the order has been paid, using the
 * activity's TID and TIDs. It posts PayCompleteRunnable when the status is successful and the
 * order is marked paid; otherwise it posts PayFailureRunnable. It posts through the activity's
 * handler so that the follow-up work runs on that handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.WeShopPayActivity;

final class PayCheckRunnable implements Runnable {
	final PayCheckDialogListener listener;
	final DialogInterface dialog;

	PayCheckRunnable(PayCheckDialogListener parent, DialogInterface dialog) {
		listener = parent;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			WeShopPayActivity act = listener.activity;
			long tid = WeShopPayActivity.getTid(listener.activity);
			String tids = WeShopPayActivity.getTids(listener.activity);
			String url = AppConfig.getServerUrl(act, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageSuffix + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getCommonParams(act);
			PayCheckResult result = new PayCheckResult(HttpUtil.request(act, url, 0, true, false));

			// Both conditions must hold; a successful status that is not marked paid still counts
			// as a failure.
			if (result.status.success && result.paid) {
				WeShopPayActivity.getHandler(listener.activity).post(new PayCompleteRunnable(this));
			} else {
				WeShopPayActivity.getHandler(listener.activity).post(new PayFailureRunnable(this));
			}
		} catch (Exception e) {
			// On an exception only the stack trace is printed; neither runnable is posted.
			e.printStackTrace();
		}
	}
}
