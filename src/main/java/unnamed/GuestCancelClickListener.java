/*
 * Dialog button handler that finishes the activity reached through the user-info view of the
 * logout listener it was built with.
 */
package unnamed;

import android.content.DialogInterface;

/** Goes on shopping without an account: the account screen closes. */
final class GuestCancelClickListener implements DialogInterface.OnClickListener {
	private LogoutConfirmClickListener listener;

	GuestCancelClickListener(LogoutConfirmClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.userInfoView.activity.finish();
	}
}
