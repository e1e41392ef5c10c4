/*
 * Runnable that turns a load failure into an ActionResult carrying the exception's message and
 * hands it to the detail view of the owning HtmlLoadRunnable.
 */
package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

/** Shows why a post could not be loaded, with a retry. */
final class HtmlErrorRunnable implements Runnable {
	private HtmlLoadRunnable owner;
	private Exception error;

	HtmlErrorRunnable(HtmlLoadRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionResult result = new ActionResult(null);
		// String.valueOf turns a null message into the text "null" instead of throwing.
		result.message = String.valueOf(error.getMessage());
		owner.detailView.showResultMessage(WeiboDetailPageView.getActivity(owner.detailView), result);
	}
}
