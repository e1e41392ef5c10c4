/*
 * Negative-button handler of the grid load error dialog: a click finishes the activity that hosts
 * the grid instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.CListGridView;

final class ErrorDialogFinishListener implements
		DialogInterface.OnClickListener {
	ErrorDialogFinishListener(GridErrorDialogRunnable errorTask) {
		myErrorTask = errorTask;
	}

	private GridErrorDialogRunnable myErrorTask;

	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getBaseActivity(myErrorTask.loader.gridListView).finish();
	}
}
