/*
 * Shows a short toast of the ProcessFailedError text, a full-width colon and the exception's
 * message, on the activity reached through the task's listener's owner.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;

/** The password change request failed: the network error is shown. */
final class PasswordChangeErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordChangeErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, task.listener.owner.activity.getString(R.string.ProcessFailedError) + "：" + error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}
}
