/*
 * Posted to the grid's UI handler after a load throws. It shows an alert with the exception's
 * message, a confirm button that retries the load and a cancel button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListGridView;

final class GridErrorDialogRunnable implements Runnable {
	final GridLoadRunnable loader;

	GridErrorDialogRunnable(GridLoadRunnable loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	private Exception error;

	public final void run() {
		// Any failure while building or showing the dialog is swallowed, and then no dialog
		// appears.
		try {
			new AlertDialog.Builder(CListGridView.getBaseActivity(this.loader.gridListView))
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.alertDialog)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dialog_confirm, new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.Cancel, new ErrorDialogFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}
