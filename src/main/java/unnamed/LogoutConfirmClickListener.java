/*
 * Chooses a dialog when the user info action is clicked, depending on the login string passed in.
 * A nonempty string brings up a logout confirmation whose positive button runs
 * LogoutClickListener. An empty string brings up a guest dialog offering login, registration or
 * continuing, each handled by its own listener. The listeners get back to the activity through
 * userInfoView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.UserInfoActivity;

final class LogoutConfirmClickListener implements View.OnClickListener {
	private String loginString;

	/**
	 * Read by the dialog button listeners to reach the activity they start or finish.
	 */
	final UserInfoView userInfoView;
	LogoutConfirmClickListener(UserInfoView uiv, UserInfoActivity activity, String loginStr) {
		userInfoView = uiv;
		loginString = loginStr;
	}

	@Override
	public final void onClick(View v) {
		// The login string must not be null, because equals is called on it directly.
		if (!loginString.equals("")) {
			new AlertDialog.Builder(userInfoView.activity).setIcon(
					R.drawable.ic_launcher)
					.setTitle(R.string.ACTION_WARNING)
					.setMessage(R.string.LOOGOUT_DESC)
					.setPositiveButton(R.string.RETURN,
							new LogoutClickListener(this))
							.setNegativeButton(R.string.CANCEL, new LogoutCancelClickListener(this))
							.show();
		} else {
			new AlertDialog.Builder(userInfoView.activity).setIcon(
					R.drawable.ic_launcher)
					.setTitle(R.string.ACTION_WARNING)
					.setMessage(userInfoView.activity.getString(R.string.LOOGIN_DESC6))
					.setPositiveButton(R.string.LOOGIN, new LoginRedirectClickListener(this))
					.setNeutralButton(R.string.ABOUT_REG,new RegisterRedirectClickListener(this))
					.setNegativeButton(R.string.DIRECTLY_SHOPPING_ALSO, new GuestCancelClickListener(this))
					.show();
		}
	}
}
