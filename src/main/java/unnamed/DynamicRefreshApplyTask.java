/*
 * Appends a further page of friend dynamics to the view's list on the handler thread, rebinds the
 * adapter to that list, notifies it and ends loading.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFriendDynamicView;

final class DynamicRefreshApplyTask implements Runnable {
	private DynamicRefreshTask task;
	private FriendDynamicResult page;

	DynamicRefreshApplyTask(DynamicRefreshTask task, FriendDynamicResult page) {
		this.task = task;
		this.page = page;
	}

	public final void run() {
		// An empty page adds nothing, but the adapter is still refreshed and loading still stops.
		if(this.page.items.size() > 0) {
			WeShopFriendDynamicView.getDynamicList(task.view).addAll(this.page.items);
		}
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamicList(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopLoading(task.view);
	}
}
