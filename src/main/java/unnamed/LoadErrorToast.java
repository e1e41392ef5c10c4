/*
 * Shows the list-load exception's message as a short toast, posted from ListLoadRunnable's error
 * path.
 */
package unnamed;

import android.widget.Toast;

final class LoadErrorToast implements Runnable {

	private ListLoadRunnable task;
	private Exception error;
	LoadErrorToast(final ListLoadRunnable task,final Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(task.listView.context,
				error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}

}
