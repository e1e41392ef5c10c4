/*
 * Shows the account menu by setting a ManageAccountLayout, built with the activity as context and
 * owner, as the whole content; setHeader changes only the window title.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account menu: change the user name or password, log in, the account's info. */
public class ManageAccountActivity extends Activity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this, this));
	}

	public void setHeader(String title, View.OnClickListener action) {
		setTitle(title);
	}
}
