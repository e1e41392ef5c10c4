/*
 * Loads the next grid page when five things hold. The grid must be scrolled to its end, its
 * content must run past the screen, and the position must differ from the last trigger. Pages must
 * remain, and no load may be running. It then records the position, clears the reset flag,
 * advances the page, shows the loading dialog and fetches on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3493016.view.CListGridImgTxtView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public CListGridScrollListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public final void onScroll(AbsListView absListView, int firstVisible, int visibleCount,
			int totalCount) {
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount
				&& firstVisible != CListGridImgTxtView.getLastPosition(this.gridView) && 
				CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView) && 
				!CListGridImgTxtView.isLoading(this.gridView)) {
				CListGridImgTxtView.setLastPosition(this.gridView, firstVisible);
				CListGridImgTxtView.setReset(this.gridView, false);
				CListGridImgTxtView.incrementPage(this.gridView);
			
				CListGridImgTxtView.getLoadingDialog(this.gridView).show();
				
				new Thread(CListGridImgTxtView.getFetchRunnable(this.gridView)).start();
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
