/*
 * Closes the dialog and does nothing else; it keeps no reference to the pay task.
 */
package unnamed;

import android.content.DialogInterface;

/** The user has not paid: the pay screen stays for another way of paying. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(PayTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
