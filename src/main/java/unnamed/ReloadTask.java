/*
 * Posts the text of the comment input for the page's item and shop on a worker thread. It then
 * hands the result, through the view's handler, to SearchSubmitTask on success or to
 * DetailRefreshTask on failure.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ReloadTask implements Runnable {
	final ReloadClickListener owner;

	ReloadTask(ReloadClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			// With no reply prefix, or when the user removed it from the text, the reply comment
			// and author ids are reset to 0 so the comment is sent as a plain one.
			if (WeShopDetailPageView.getReplyPrefix(owner.view) == null
					|| WeShopDetailPageView.getCommentInput(owner.view).getText().toString()
							.indexOf(WeShopDetailPageView.getReplyPrefix(owner.view)) == -1) {
				WeShopDetailPageView.setReplyCommentId(owner.view, 0L);
				WeShopDetailPageView.setReplyAuthorId(owner.view, 0L);
			}
			CommentResult commentresult = ImageUrls.postComment(WeShopDetailPageView.getActivity(owner.view),
							WeShopDetailPageView.getPageData(owner.view).detail.itemId,
							WeShopDetailPageView.getCommentInput(owner.view).getText().toString(),
							WeShopDetailPageView.getReplyCommentId(owner.view),
							WeShopDetailPageView.getReplyAuthorId(owner.view),
							WeShopDetailPageView.getPageData(owner.view).shop.id, "", "");
			if (commentresult.status.success)
				WeShopDetailPageView.getHandler(owner.view).post(new SearchSubmitTask(this, commentresult));
			else
				WeShopDetailPageView.getHandler(owner.view)
						.post(new DetailRefreshTask(this, commentresult));
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			// On an exception nothing is posted to the handler; only the dialog is closed.
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		}
		return;
	}
}
