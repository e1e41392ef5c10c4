package unnamed;

import android.content.DialogInterface;

final class JsAlertNegativeListener implements DialogInterface.OnClickListener {
	JsAlertNegativeListener(ChooserWebChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
