/*
 * Shows the registration form by setting a RegFormView, given the activity as context and owner,
 * as the whole content; setHeader changes only the title.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.RegFormView;

/** Registers a new account and logs in with it. */
public class RegActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}
}
