/*
 * Positive-button handler of the grid load error dialog: it shows the grid's loading dialog again
 * and reruns the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.CListGridView;

final class ErrorDialogRetryListener implements
		DialogInterface.OnClickListener {
	private GridErrorDialogRunnable errorTask;

	ErrorDialogRetryListener(GridErrorDialogRunnable task) {
		errorTask = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getLoadingDialog(errorTask.loader.gridListView).show();
		new Thread(CListGridView.getLoadTask(errorTask.loader.gridListView))
				.start();
	}
}
