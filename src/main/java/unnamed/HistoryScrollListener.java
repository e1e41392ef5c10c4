/*
 * Loads older message history when the list is scrolled to its top. When the page index is below
 * the page count and no load is running, a first visible item of 0 marks the view as loading and
 * runs the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;
	
	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(WeShopMessageHistroyListView.getPageIndex(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view)) {
			if(firstVisibleItem == 0) {
				// Loading is marked before the thread starts, so further onScroll calls at the top
				// fail the isLoading check and do not start a second load.
				WeShopMessageHistroyListView.startLoading(this.view);
				new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
			}
		}
	}
	/**
	 * Scroll state changes are ignored.
	 */
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
