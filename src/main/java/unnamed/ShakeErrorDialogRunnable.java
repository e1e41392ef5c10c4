/*
 * Shows an alert saying the shake found no matching result, with a single cancel button handled by
 * ShakeErrorDialogListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	public ShakeErrorDialogRunnable(CShakeView cShakeView) {
		this.shakeView = cShakeView;
	}

	private CShakeView shakeView;

	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getHostActivity(shakeView))
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.alertDialog)
					.setMessage(R.string.tips_no_matched_shake)
					.setNegativeButton(R.string.Cancel,
							new ShakeErrorDialogListener(this)).show();
		} catch (Exception e) {
			// A failure while showing the dialog is printed and not rethrown.
			e.printStackTrace();
		}
	}
}
