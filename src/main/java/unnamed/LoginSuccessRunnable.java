/*
 * Posted after a successful login once the user fields are set; shows the server message in a
 * short toast, then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	
	private LoginRequestRunnable parent;
	private LoginResult result;

	LoginSuccessRunnable(LoginRequestRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getBaseActivity(parent.listener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
	    WeShopLoginView.getBaseActivity(parent.listener.loginView).finish();
    }

}
