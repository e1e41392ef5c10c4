/*
 * On the login button, hides the soft keyboard from the code input's window, then starts a
 * LoginRequestRunnable on a new thread so the network login runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
	
	final WeShopLoginView loginView;

	public LoginClickListener2(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	public final void onClick(View v) {
            WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
            new Thread(new LoginRequestRunnable(this)).start();
    }

}
