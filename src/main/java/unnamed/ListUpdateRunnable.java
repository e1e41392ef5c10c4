/*
 * Applies the last fetched page to the list view. Page 1 replaces the data, and later pages append
 * to it. The adapter is created on the first update and only refreshed after that.
 */
package unnamed;

import cn.zhui.client3493016.view.MListView;

public final class ListUpdateRunnable implements Runnable {

	private MListView listView;
	public ListUpdateRunnable(final MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// For example, page 2's 20 items are added after page 1's, while a fresh page 1 result
		// replaces the whole list.
		if (listView.page > 1) {
			listView.listdata.addAll(listView.result.items);
		} else {
			listView.listdata = listView.result.items;
		}

		if (listView.adapter == null) {
			listView.adapter = new ListItemAdapter(listView, listView.context, listView.itemProvider, listView.listdata);
			listView.list.setAdapter(listView.adapter);
		} else {
			// The adapter holds its own reference, so the new list must be assigned before
			// notifying.
			listView.adapter.items = listView.listdata;
			listView.adapter.notifyDataSetChanged();
		}
	}
}
