/*
 * Asks the server to send a login code to the typed phone number, on a background thread. The
 * send-code URL is built from the server URL, the fixed path with pageSuffix, the phone and the
 * common parameters. The response's StatusInfo object is read into an ActionResult, and failures
 * go to SendPhoneCodeResultRunnable on the UI handler.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLoginView;

final class SendPhoneCodeRequest implements Runnable {
	
	final SendPhoneCodeClickListener listener;

	SendPhoneCodeRequest(SendPhoneCodeClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
            BaseActivity activity = WeShopLoginView.getBaseActivity(listener.loginView);
            String phone = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageSuffix + "?phone=" + phone + AppConfig.getCommonParams(activity);
			// Only the StatusInfo object of the response is used; the success flag and message
			// come from it.
			ActionResult result = new ActionResult(HttpUtil.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
	        // Only a failure is posted back to the UI. A success shows nothing here, and an
	        // exception is posted as a failed request.
	        if (!result.success) {
	            WeShopLoginView.getUiHandler(listener.loginView).post(new SendPhoneCodeResultRunnable(this, result));
	        }
		}
		catch (Exception exception) {
			exception.printStackTrace();
			// A result built from null is given the ProcessFailedError text, so the UI shows it
			// the same way as a server-side failure message.
			ActionResult failure = new ActionResult(null);
			failure.message = WeShopLoginView.getBaseActivity(listener.loginView).getString(R.string.ProcessFailedError);
			WeShopLoginView.getUiHandler(listener.loginView).post(new SendPhoneCodeResultRunnable(this, failure));
		}
    }

}
