/*
 * Builds the account screen from the login preferences. It shows the stored username and password
 * and wires a logout button whose text becomes the login label when no login string is saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);

		this.activity = activity;

		inflate(context, R.layout.user_info, this);

		activity.setHeader(getResources().getString(R.string.account_info), null);

		SharedPreferences shared = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		String username = shared.getString("username", "");
		// An empty string comes back both when nothing was stored and when RegisterTask saved a
		// blank password.
		String password = shared.getString("password", "");

		((TextView) findViewById(R.id.textview_username)).setText(activity
				.getString(R.string.account_username) + "：" + username);

		TextView textViewPassword = (TextView) findViewById(R.id.textview_password);
		// No stored password: show a prompt instead
		if ("".equals(password))
			password = activity.getString(R.string.password_not_saved);
		textViewPassword.setText(activity.getString(R.string.account_password)
				+ "：" + password);

		TextView buttonLogout = (TextView) findViewById(R.id.textview_logout);

		String loginfo = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE).getString("loginstr", "");
		// loginfo is passed to LogoutConfirmClickListener either way, so that listener receives an
		// empty string when no one is logged in.
		if (loginfo.equals("")) {
			buttonLogout.setText(getResources().getString(R.string.login_button));
		}
		buttonLogout.setOnClickListener(new LogoutConfirmClickListener(this
				, activity,loginfo));
	}
}
