/*
 * Fetches the next page of friend dynamics, 20 items per page, using the view's stored next page
 * number. It then updates the view's page numbers and finished flag as DynamicLoadTask does. Items
 * of type 4 with no photo are dropped before the page goes to DynamicRefreshApplyTask. A failed
 * status or an exception posts DynamicStopTask.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class DynamicRefreshTask implements Runnable {
	final WeShopFriendDynamicView view;
	
	public DynamicRefreshTask(WeShopFriendDynamicView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			// The page requested is read from the view here, before setNextPage below overwrites
			// it with the server's value.
			FriendDynamicResult page = ImageUrls.fetchFriendDynamic(WeShopFriendDynamicView.getContext(view), WeShopFriendDynamicView.getNextPage(view), 20);
			if(page.status.success) {
				WeShopFriendDynamicView.setLoadedPage(view, page.page.currentPage);
				WeShopFriendDynamicView.setNextPage(view, page.page.nextPage);
				if(WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getTotalPage(view)) {
					WeShopFriendDynamicView.getLoadState(view).finished = true;
				} else {
					WeShopFriendDynamicView.getLoadState(view).finished = false;
				}
				// 过滤错误数据
				for(int i = 0; i < page.items.size(); i++) {
					if(((DynamicItem) page.items.get(i)).type == 4 && ((DynamicItem) page.items.get(i)).info.photo == null) {
						page.items.remove(i);
						// Stepping i back after a remove keeps the element that shifted into slot
						// i from being skipped; for example, bad items at 0 and 1 are both
						// removed.
						i--;
					}
				}
				// Applied on the handler after 2000 ms. A failed status or an exception only ends loading.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicRefreshApplyTask(this, page), 2000);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicStopTask(view));
			}
		} catch(Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicStopTask(view));
		}
	}
}
