/*
 * Runnable that builds and shows a prepared alert dialog. Posting it to a handler shows the dialog
 * on that handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {

	private AlertDialog.Builder dialogBuilder;
	public ShowDialogRunnable(final ContentShowView contentView, final AlertDialog.Builder dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
	}

	@Override
	public final void run() {
		 dialogBuilder.create().show();
	}

}
