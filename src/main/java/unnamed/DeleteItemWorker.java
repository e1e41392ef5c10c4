/*
 * Runs the server delete for one comment off the UI thread. It then posts either an error message
 * or the row's fade-out to the detail page's handler, and the fade-out goes on to remove the item
 * from the list.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class DeleteItemWorker implements Runnable {
	
	final DeleteClickListener clickListener;
	
	DeleteItemWorker(DeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		try {
			ActionResult result = ImageUrls.deleteComment(WeShopDetailPageView.getActivity(clickListener.adapter.detailPage), clickListener.item.commentId);
			if (!result.success) {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailPage).post(new ShowDeleteErrorRunnable(this, result));
			}
			else {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailPage).post(new FadeOutRunnable(this));
			}
		}
		catch (Exception exception) {
			// An exception is only printed, so nothing is posted and the row stays visible.
			exception.printStackTrace();
		}
	}

}
