/*
 * Shows a short toast of the failure text followed by a full-width colon and the exception's
 * message, reaching the activity through the task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;

/** The login request failed: the network error is shown. */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, task.listener.layout.activity.getString(R.string.ProcessFailedError) + "：" + error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}
}
