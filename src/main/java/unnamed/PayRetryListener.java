/*
 * Starts a fresh PayRequestTask for the old task's activity and that activity's actionItem; the
 * old task supplies only the activity.
 */
package unnamed;

import android.content.DialogInterface;

/** Asks for the payment again, in the same way. */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private final PayRequestTask task;

	PayRetryListener(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new PayRequestTask(task.activity, task.activity.actionItem, task.activity, 2).execute();
	}
}
