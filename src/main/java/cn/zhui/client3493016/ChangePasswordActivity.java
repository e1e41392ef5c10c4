/*
 * Hosts ChangePasswordLayout, which receives this activity and can post work to its main-thread
 * Handler through getHandler.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordLayout;

/** Changes the password of the logged-in account. */
public class ChangePasswordActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate on the main thread, so anything posted to it runs there.
		handler = new Handler();
		setContentView(new ChangePasswordLayout(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
