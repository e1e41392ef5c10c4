/*
 * Handles the register choice of the guest dialog. It opens RegActivity with "isExtends" set to
 * true, then finishes the user info activity so that only the registration screen remains.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3493016.RegActivity;

final class RegisterRedirectClickListener implements
DialogInterface.OnClickListener {
	private LogoutConfirmClickListener listener;

	RegisterRedirectClickListener(LogoutConfirmClickListener l) {
		listener = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(listener.userInfoView.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		listener.userInfoView.activity.startActivity(intent);
		listener.userInfoView.activity.finish();
	}
}
