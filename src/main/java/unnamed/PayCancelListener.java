/*
 * Only dismisses the dialog; the task passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Gives up this payment; the list stays for another way of paying. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayRequestTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
