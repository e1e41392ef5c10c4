/*
 * Starts the payment check on a background thread when the dialog button is pressed. The dialog
 * and the stored result code are passed on to PayCheckRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.WeShopPayActivity;

public final class PayCheckDialogListener implements
DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	/**
	 * Copied into the "ResultCode" extra when PayCompleteRunnable opens the next screen.
	 */
	final int resultCode;

	public PayCheckDialogListener(WeShopPayActivity act, int code) {
		activity = act;
		resultCode = code;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckRunnable(this, dialog)).start();
	}
}
