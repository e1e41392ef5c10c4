/*
 * Toasts the message of the response's status briefly, on the activity reached through the task's
 * listener and layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginResultRunnable implements Runnable {
	private LoginTask task;
	private RegisterResponse response;

	LoginResultRunnable(LoginTask task, RegisterResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
