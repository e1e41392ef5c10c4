/*
 * Applies a fetched first page of friend dynamics to the view on the handler thread. It resets the
 * loaded page to 1, clears the view's list, hands the page's items to the view, points the adapter
 * at the view's list, notifies it and ends loading.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFriendDynamicView;

final class DynamicLoadApplyTask implements Runnable {
	private DynamicLoadTask task;
	private FriendDynamicResult page;

	DynamicLoadApplyTask(DynamicLoadTask task, FriendDynamicResult page) {
		this.task = task;
		this.page = page;
	}

	public final void run() {
		WeShopFriendDynamicView.setLoadedPage(task.view, 1);
		// The old list is cleared before the new items are set, so rows from an earlier load do
		// not stay in the adapter.
		WeShopFriendDynamicView.getDynamicList(task.view).clear();
		WeShopFriendDynamicView.setItems(task.view, this.page.items);
		// The adapter's items are reassigned to whatever list the view now holds before it is
		// notified.
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamicList(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopLoading(task.view);
	}
}
