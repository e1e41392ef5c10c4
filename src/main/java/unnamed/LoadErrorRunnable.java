/*
 * Builds an ActionResult with no JSON, puts the exception's message into it, and asks the content
 * view to show its action dialog with that result.
 */
package unnamed;

/** Offers a retry when an article could not be loaded. */
final class LoadErrorRunnable implements Runnable {
	private LoadContentRunnable owner;
	private Exception error;

	LoadErrorRunnable(LoadContentRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionResult result = new ActionResult(null);
		// String.valueOf turns a null message into the text "null" instead of failing.
		result.message = String.valueOf(error.getMessage());
		owner.contentView.GetActionDialog(owner.contentView.context, result);
	}
}
