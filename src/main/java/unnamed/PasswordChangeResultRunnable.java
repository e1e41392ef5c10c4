/*
 * Shows the message passed in as a short toast, on the activity reached through
 * task.listener.owner.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordChangeResultRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordChangeResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
