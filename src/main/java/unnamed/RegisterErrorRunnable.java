/*
 * Shows an alert with the server's status message, or the ProcessFailedError text when no response
 * came, then counts down the latch from main.getLatch.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

/** Shows why the registration failed; the home still opens, without an account. */
final class RegisterErrorRunnable implements Runnable {
	private RegisterTask2 task;

	RegisterErrorRunnable(RegisterTask2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String message = task.response == null ? task.context.getString(R.string.ProcessFailedError) : task.response.status.message;
		new AlertDialog.Builder(task.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, null).show();
		// show() does not wait for the dialog, so the latch is released while the alert is still
		// up.
		main.getLatch().countDown();
	}
}
