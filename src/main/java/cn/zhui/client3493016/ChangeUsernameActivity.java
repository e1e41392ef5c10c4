/*
 * Hosts ChangeUsernameLayout, which receives this activity and can post work to its main-thread
 * Handler through getHandler.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangeUsernameLayout;

/** Changes the user name of the logged-in account, confirmed by its password. */
public class ChangeUsernameActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created on the main thread, so runnables posted through getHandler run there.
		handler = new Handler();
		setContentView(new ChangeUsernameLayout(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
