/*
 * Action callback that reloads the full list view through reloadList whenever a view refresh is
 * requested.
 */
package unnamed;

import cn.zhui.client3493016.view.CListFullView;

public final class CListFullReloadListener implements OnActionCallback {
	private CListFullView listView;

	public CListFullReloadListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onRefreshView() {
		CListFullView.reloadList(this.listView);
	}
}
