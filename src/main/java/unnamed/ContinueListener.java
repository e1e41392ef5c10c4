/*
 * A dialog button handler for HtmlModeTouchListener that only dismisses the dialog; it does not
 * keep the owner.
 */
package unnamed;

import android.content.DialogInterface;

final class ContinueListener implements DialogInterface.OnClickListener {
	ContinueListener(HtmlModeTouchListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
