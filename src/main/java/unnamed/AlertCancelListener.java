/*
 * A dialog button that dismisses whichever dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

final class AlertCancelListener implements DialogInterface.OnClickListener {
	AlertCancelListener(FileChooserChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
