/*
 * Calls the load task's run directly, on the thread that delivers the dialog click.
 */
package unnamed;

import android.content.DialogInterface;

/** Loads the cart again. */
final class RetryClickListener implements DialogInterface.OnClickListener {
	private LoadCartTask task;

	RetryClickListener(LoadCartTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		task.run();
	}
}
