/*
 * Starts the next page's fetch on a new thread when the list is scrolled to the bottom. The list
 * must run past the screen, and the first visible position must differ from the one last recorded.
 * The fetch starts only while pages remain and no load is running. The position is recorded even
 * when no fetch starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListFullView;

public final class CListFullScrollListener implements ScrollListener {
	private CListFullView listView;

	public CListFullScrollListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount
				&& firstVisible != CListFullView.getLastPosition(this.listView)) {
			CListFullView.setLastPosition(this.listView, firstVisible);
			if (CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView) && 
					!CListFullView.isLoading(this.listView)) {
				CListFullView.setReset(this.listView, false);
				
				CListFullView.incrementPage(this.listView);
				CListFullView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
				
				new Thread(CListFullView.getFetchRunnable(this.listView)).start();
			}
		}
	}
}
