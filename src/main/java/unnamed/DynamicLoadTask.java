/*
 * Fetches page 1 of friend dynamics, 20 items per page, off the UI thread. It stores the returned
 * current and next page numbers on the view and sets the load state's finished flag. On success
 * the page goes to DynamicLoadApplyTask; otherwise loading is stopped through DynamicStopTask.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class DynamicLoadTask implements Runnable {
	final WeShopFriendDynamicView view;
	
	public DynamicLoadTask(WeShopFriendDynamicView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			FriendDynamicResult page = ImageUrls.fetchFriendDynamic(WeShopFriendDynamicView.getContext(view), 1, 20);
			if(page.status.success) {
				WeShopFriendDynamicView.setLoadedPage(view, page.page.currentPage);
				WeShopFriendDynamicView.setNextPage(view, page.page.nextPage);
				// finished is true only when nextPage equals totalPage, for example 3 and 3; any
				// other pair, nextPage past totalPage included, leaves it false.
				if(WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getTotalPage(view)) {
					WeShopFriendDynamicView.getLoadState(view).finished = true;
				} else {
					WeShopFriendDynamicView.getLoadState(view).finished = false;
				}
				// Applied on the handler after 2000 ms. A failed status or an exception only ends loading.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicLoadApplyTask(this, page), 2000);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicStopTask(view));
			}
		} catch(Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicStopTask(view));
		}
	}
}
