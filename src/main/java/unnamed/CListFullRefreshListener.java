/*
 * Callback that redraws the full list view through its refreshList helper each time it is called.
 */
package unnamed;

import cn.zhui.client3493016.view.CListFullView;

public final class CListFullRefreshListener implements Callback {
	private CListFullView listView;

	public CListFullRefreshListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void call() {
		CListFullView.refreshList(this.listView);
	}
}
