package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.PaylistActivity;

/**
 * Dialog button that closes the dialog and finishes the pay list, returning the action item's
 * uiControl value as the result code.
 */
public final class PaylistCloseListener implements
		DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PaylistCloseListener(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
