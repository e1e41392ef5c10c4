/*
 * The cancel button handler of the download prompt; onClick is empty, and the owner passed in is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadPromptListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
