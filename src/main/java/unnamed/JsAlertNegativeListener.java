/*
 * A dialog button handler created for MyWebChromeClient; pressing it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.MyWebChromeClient;

final class JsAlertNegativeListener implements DialogInterface.OnClickListener {
	JsAlertNegativeListener(MyWebChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
