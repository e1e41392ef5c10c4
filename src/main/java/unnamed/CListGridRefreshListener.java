/*
 * Callback that pushes the grid view's current items into its grid adapter through updateItems
 * each time it is called.
 */
package unnamed;

import cn.zhui.client3493016.view.CListGridImgTxtView;

public final class CListGridRefreshListener implements Callback {
	private CListGridImgTxtView gridView;

	public CListGridRefreshListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public final void call() {
		CListGridImgTxtView.getGridAdapter(this.gridView).updateItems(
				CListGridImgTxtView.getItems(this.gridView));
	}
}
