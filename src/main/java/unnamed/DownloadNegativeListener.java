/*
 * The negative button of the download dialog; it only dismisses the dialog and keeps nothing from
 * its listener argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadNegativeListener implements DialogInterface.OnClickListener {
	DownloadNegativeListener(DownloadDialogListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
