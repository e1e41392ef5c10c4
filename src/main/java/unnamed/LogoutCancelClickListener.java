/*
 * A handler whose onClick does nothing; an AlertDialog button still closes the dialog after it
 * runs.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the login: the dialog only closes. */
final class LogoutCancelClickListener implements DialogInterface.OnClickListener {
	LogoutCancelClickListener(LogoutConfirmClickListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
