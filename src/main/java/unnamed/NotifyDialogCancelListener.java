/*
 * A button handler with an empty onClick; the dialog closes by the usual button behaviour and
 * nothing is stored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the notice without remembering it, so it shows again at the next start. */
final class NotifyDialogCancelListener implements DialogInterface.OnClickListener {
	NotifyDialogCancelListener(NotifyDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
