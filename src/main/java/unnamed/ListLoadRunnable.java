/*
 * Fetches one page of list data, 20 items per page, for the list view and records the paging
 * state. A successful non-empty result updates the page counters and the loaded-all flag, then
 * asks the list to update. A failed status or a thrown exception is reported as a toast posted
 * through the list's handler.
 */
package unnamed;

import cn.zhui.client3493016.view.MListView;

public final class ListLoadRunnable implements Runnable {

	 final MListView listView;
	public ListLoadRunnable(final MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		
		try {
			listView.result = ImageUrls.getListData(listView.context,listView.item.actionParam,listView.page,20);	
			if(listView.result.status.success) {				
				// A successful but empty page leaves the list and paging state unchanged.
				if(listView.result.items.size() > 0) {
					if(listView.result.pageInfo != null) {
						listView.page = listView.result.pageInfo.page;	
						listView.pageCount = listView.result.pageInfo.pageCount;
						// the last page has been loaded
						if(listView.page == listView.pageCount) {
							listView.list.loadedAll = true;
						} else {
							listView.list.loadedAll = false;
						}
						
					}
					listView.updateList();
				}
			} else {
				listView.handler.post(new LoadSuccessToast(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			listView.handler.post(new LoadErrorToast(this,e));
				
		}
		
	}

}
