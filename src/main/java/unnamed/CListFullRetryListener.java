/*
 * Action callback that also calls reloadList on each refresh request, so a retry repeats the list
 * load.
 */
package unnamed;

import cn.zhui.client3493016.view.CListFullView;

public final class CListFullRetryListener implements OnActionCallback {
	private CListFullView listView;

	public CListFullRetryListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onRefreshView() {
		CListFullView.reloadList(listView);
	}
}
