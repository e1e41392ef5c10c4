/*
 * Posted by DeleteItemWorker when the server reports a failed delete; shows the result message
 * through the detail page's showMessage and leaves the row in place.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ShowDeleteErrorRunnable implements Runnable {
	
	private DeleteItemWorker parentTask;
	private ActionResult result;

	ShowDeleteErrorRunnable(DeleteItemWorker parentTask, ActionResult result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(parentTask.clickListener.adapter.detailPage, WeShopDetailPageView.getActivity(parentTask.clickListener.adapter.detailPage), result.message);
	}
}
