/*
 * Performs the phone-and-code login on a background thread. It reads both inputs, builds the login
 * URL with the common parameters, and wraps the HTTP response in a LoginResult. It then posts a
 * success or failure runnable to the login view's UI handler.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.view.WeShopLoginView;

final class LoginRequestRunnable implements Runnable {
	
	final LoginClickListener2 listener;

	LoginRequestRunnable(LoginClickListener2 listener) {
		this.listener = listener;
	}

	public final void run() {
			try {
	            BaseActivity activity = WeShopLoginView.getBaseActivity(listener.loginView);
	            String phone = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
	            String code = WeShopLoginView.getCodeInput(listener.loginView).getText().toString();
	            // The phone and code text go in as typed, between the fixed path with pageSuffix
	            // and the common parameters.
	            String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageSuffix + "?phone=" + phone + "&code=" + code + AppConfig.getCommonParams(activity);            
	            LoginResult result = new LoginResult(HttpUtil.request(activity, url, 0, true, false));
	            // The user is set before the success runnable is posted, so it is in place when
	            // the login screen finishes.
	            if (result.status.success) {
	            	MyApplication.userId = result.userId;
	            	MyApplication.userName = result.userName;
	            	MyApplication.userToken = result.userToken;
	                WeShopLoginView.getUiHandler(listener.loginView).post(new LoginSuccessRunnable(this, result));
	            }
	            else {
	                WeShopLoginView.getUiHandler(listener.loginView).post(new LoginFailureRunnable(this, result));
	            }
	        }
		catch (Exception exception) {
			// An exception is only printed and nothing is posted, so the screen gives no response
			// for that attempt.
			exception.printStackTrace();
		}
    }

}
