/*
 * Runnable that reloads the list view when run.
 */
package unnamed;

import cn.zhui.client3493016.view.MListView;

public final class ListReloadRunnable implements Runnable {

	private MListView listView;
	public ListReloadRunnable(final MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		listView.reload();	
	}

}
