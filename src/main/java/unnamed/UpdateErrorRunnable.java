/*
 * Shows the message of the exception from a failed update check, through ActionRouter.showMessage
 * on the options activity.
 */
package unnamed;

/** Shows why the update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionRouter.showMessage(task.holder.parent.activity, error.getMessage(), null);
	}
}
