/*
 * Runs on the login view's UI handler and passes the result's message to the view's showMessage
 * together with its activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable {
	
	private SendPhoneCodeRequest parent;
	private ActionResult result;

	SendPhoneCodeResultRunnable(SendPhoneCodeRequest parent, ActionResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopLoginView.showMessage(parent.listener.loginView, WeShopLoginView.getBaseActivity(parent.listener.loginView), result.message);
    }

}
