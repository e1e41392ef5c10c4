/*
 * Confirm-button handler for the exit dialog that HtmlModeTouchListener raises. It sets RESULT_OK
 * on the HTML-mode activity, shuts the application down, then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3493016.MyApplication;

final class ExitConfirmListener2 implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener touchListener;

	ExitConfirmListener2(HtmlModeTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.touchListener.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}
}
