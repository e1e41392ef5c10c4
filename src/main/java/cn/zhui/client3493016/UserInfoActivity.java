/*
 * Shows the stored account by setting a UserInfoView, given the activity as context and owner, as
 * the whole content; setHeader changes only the title.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.UserInfoView;

/** The stored account (user name and password) and the log-out or log-in dialog. */
public class UserInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}
}
