/*
 * Scroll listener that starts loading the next page of a CListView once the list has been scrolled
 * to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListView;

public final class ListLoadMoreListener implements ScrollListener{
	private CListView view;
	public ListLoadMoreListener(CListView view){
		this.view = view;
	}
	@Override
	public void onScroll(int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This fires only when the rows do not all fit on screen and the last row is visible, for
		// example first 15 plus 5 visible of 20 in total.
		if ((visibleItemCount < totalItemCount)
				&& ((firstVisibleItem + visibleItemCount) == totalItemCount)) {
			// Remembering the first visible row keeps repeated callbacks at the same position from
			// starting duplicate loads.
			if (firstVisibleItem != CListView.getLastFirstVisible(view)) {
				CListView.setLastFirstVisible(view, firstVisibleItem);

				// A load starts only while pages remain and no other load is running.
				if((CListView.getPage(view) < CListView.getPageCount(view)) && !CListView.isLoading(view))
				{
					CListView.setRefreshing(view, false);
					CListView.prepareLoadMore(view);
					CListView.getLoadingView(view).setVisibility(View.VISIBLE);
					new Thread(CListView.getLoadTask(view)).start();
				}
			}
		}
	}
}
