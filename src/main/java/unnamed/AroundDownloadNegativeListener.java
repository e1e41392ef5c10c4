/*
 * A click handler that does nothing and keeps no reference to its owner.
 */
package unnamed;

import android.content.DialogInterface;

final class AroundDownloadNegativeListener implements DialogInterface.OnClickListener {
	AroundDownloadNegativeListener(AroundDownloadConfirmListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
