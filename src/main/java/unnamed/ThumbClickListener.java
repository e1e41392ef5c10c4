/*
 * Thumbnail tap handler that drills into the tapped item. It sets page 1, makes the item's id the
 * parent in the list params and flags the grid to clear its lists. Then it shows the loading
 * dialog and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListGridView;

final class ThumbClickListener implements
		View.OnClickListener {
	public ThumbClickListener(GridThumbAdapter onGridThumbAdapter, ListItem Litem) {
		owner = onGridThumbAdapter;
		item = Litem;
	}

	private GridThumbAdapter owner;
	private ListItem item;

	public final void onClick(View v) {
		CListGridView.setPage(owner.cListGridView, 1);
		CListGridView.getListParams(owner.cListGridView).parentId = item.id;
		// Without this flag GridUpdateRunnable would append the child items to the old items,
		// because it appends even on page 1.
		CListGridView.setNeedsReset(owner.cListGridView, true);
		CListGridView.getLoadingDialog(owner.cListGridView).show();
		new Thread(CListGridView.getLoadTask(owner.cListGridView)).start();
	}
}
