/*
 * Shows the list result's status message as a toast when ListLoadRunnable gets an unsuccessful
 * status.
 */
package unnamed;

import android.widget.Toast;

final class LoadSuccessToast implements Runnable {

	private ListLoadRunnable task;
	LoadSuccessToast(final ListLoadRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.listView.context,task.listView.result.status.message,
				Toast.LENGTH_SHORT).show();		
	}

}
