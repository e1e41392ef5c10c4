/*
 * Briefly toasts the status message from the server's update answer on the options activity, when
 * no update is offered.
 */
package unnamed;

import android.widget.Toast;

/** Tells why there is no update, in the server's words. */
final class UpdateFailRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(task.holder.parent.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
