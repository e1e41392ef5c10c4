/*
 * Merges the grid's latest load result into its item lists and its adapter. After a reset it
 * empties both lists first. The actions are updated if items are already present and initialised
 * otherwise. Image items in the result take precedence over list items: the non-empty kind is
 * appended, page 1 gets a new adapter and later pages refresh the current one. Last, it clears the
 * loading flag, passes the result to the activity and dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;

public final class GridUpdateRunnable implements
		Runnable {
	public GridUpdateRunnable(CListGridView gridView) {
		cListGridview = gridView;
	}

	private CListGridView cListGridview;

	@Override
	public final void run() {
		// ThumbClickListener sets this flag when a new parent is chosen; without it the new page's
		// items would be appended after the old parent's items.
		if (CListGridView.needsReset(cListGridview))
		{
			CListGridView.getImageItems(cListGridview).clear();
			CListGridView.getListItems(cListGridview).clear();
		}

		// If the lists already hold items, the result is a further page, so its actions are merged
		// instead of set from scratch.
		if (CListGridView.getImageItems(cListGridview).size() > 0
				|| CListGridView.getListItems(cListGridview).size() > 0) {
			CListGridView.updateActions(cListGridview, CListGridView.getResult(cListGridview).actions);
		} else {
			cListGridview.initActions(CListGridView.getResult(cListGridview).actions);
		}
		// When a result carries both kinds, only the image items are shown.
		if (CListGridView.getResult(cListGridview).imageItems.size() > 0) {
			for (ImageItem imageItem : (ArrayList<ImageItem>) CListGridView.getResult(cListGridview).imageItems) {
				CListGridView.getImageItems(cListGridview).add(imageItem);
			}
			// From page 2 on, the existing adapter is kept and notified. If it is the other
			// adapter type, the cast throws and the exception is ignored. For example, page 1 with
			// 20 items builds a new adapter, and page 2 with 20 more grows the list to 40 and
			// notifies that adapter.
			if (CListGridView.getPage(cListGridview) > 1) {
				try {
					((GridImageAdapter) CListGridView.getGridView(cListGridview).getAdapter()).items = CListGridView.getImageItems(cListGridview);
					((GridImageAdapter) CListGridView.getGridView(cListGridview).getAdapter())
							.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else
				CListGridView.getGridView(cListGridview).setAdapter(new GridImageAdapter(cListGridview, CListGridView.getBaseActivity(cListGridview)));
		} else if (CListGridView.getResult(cListGridview).listItems.size() > 0) {
			for (ListItem LItem : (ArrayList<ListItem>) CListGridView.getResult(cListGridview).listItems) {
				CListGridView.getListItems(cListGridview).add(LItem);
			}
			if (CListGridView.getPage(cListGridview) > 1) {
				try {
					((GridThumbAdapter) CListGridView.getGridView(cListGridview).getAdapter()).items = CListGridView.getListItems(cListGridview);
					((GridThumbAdapter) CListGridView.getGridView(cListGridview).getAdapter())
							.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else
				CListGridView.getGridView(cListGridview).setAdapter(
						new GridThumbAdapter(cListGridview, CListGridView.getBaseActivity(cListGridview)));
		}
		// These steps run whether or not the result held any items.
		CListGridView.setLoading(cListGridview, false);
		CListGridView.getBaseActivity(cListGridview).onDataLoaded(CListGridView.getResult(cListGridview));
		CListGridView.getLoadingDialog(cListGridview).dismiss();
	}
}
