/*
 * When a dialog button is pressed, hands the check to PayCheckDialogListener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.WeShopPayActivity;

/** The user says the payment is made: the server is asked. */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private final PayTask task;

	ConfirmClickListener(PayTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Builds a PayCheckDialogListener on the spot from the pay task's activity and the result
		// code WeShopPayActivity reports for it, then passes on the same dialog and button.
		new PayCheckDialogListener(task.activity, WeShopPayActivity.getResultCode(task.activity)).onClick(dialog, which);
	}
}
