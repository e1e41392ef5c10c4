package unnamed;

import android.content.DialogInterface;

/** Closes the "no match" dialog, so the user can shake again. */
final class ShakeErrorDialogListener implements DialogInterface.OnClickListener {
	ShakeErrorDialogListener(ShakeErrorDialogRunnable runnable) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
