/*
 * Posted to the login view's UI handler when login fails; shows the server's status message in a
 * short toast and leaves the screen open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
	
	private LoginRequestRunnable parent;
	private LoginResult result;

	LoginFailureRunnable(LoginRequestRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getBaseActivity(parent.listener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
    }

}
