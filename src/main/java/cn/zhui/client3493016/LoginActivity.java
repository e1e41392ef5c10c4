/*
 * Shows the login screen by setting a LoginLayout, given the activity as both context and owner,
 * as the whole content. The handler made in onCreate runs on the main thread, and getHandler lets
 * other code post work back to it.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.LoginLayout;

/** Logs in with a user name and password; the login string is kept for the next starts. */
public class LoginActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(new LoginLayout(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
