/*
 * Action callback that reloads the image-and-text grid through reloadGrid on each refresh request.
 */
package unnamed;

import cn.zhui.client3493016.view.CListGridImgTxtView;

public final class CListGridReloadListener implements OnActionCallback {
	private CListGridImgTxtView gridView;

	public CListGridReloadListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public final void onRefreshView() {
		CListGridImgTxtView.reloadGrid(this.gridView);
	}
}
