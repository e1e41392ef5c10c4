/*
 * Once the progress dialog shows, starts a new thread running SubmitOrderRunnable, which reaches
 * the click listener through this object's field.
 */
package unnamed;

/** Starts the submit on a thread of its own once the progress dialog shows. */
final class SubmitOrderStartRunnable implements Runnable {
	final SubmitOrderClickListener clickListener;

	SubmitOrderStartRunnable(SubmitOrderClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void run() {
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
