/*
 * Its click does nothing, and it keeps no reference to the runnable that creates it.
 */
package unnamed;

import android.content.DialogInterface;

/** The result alert's button: the alert closes itself. */
final class AlertOkClickListener implements DialogInterface.OnClickListener {
	AlertOkClickListener(ResultDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
