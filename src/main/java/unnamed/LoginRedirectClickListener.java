/*
 * Handles the login choice of the guest dialog. It opens LoginActivity with "isExtends" set to
 * true, then finishes the user info activity so that only the login screen remains.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3493016.LoginActivity;

final class LoginRedirectClickListener implements
DialogInterface.OnClickListener {
	private LogoutConfirmClickListener listener;

	LoginRedirectClickListener(LogoutConfirmClickListener l) {
		listener = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// The activity is reached through the confirm listener's userInfoView, so that field must
		// be set before this dialog is shown.
		intent.setClass(listener.userInfoView.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		listener.userInfoView.activity.startActivity(intent);
		listener.userInfoView.activity.finish();
	}
}
