/*
 * Background job that fetches one page of the grid's list and stores it on the grid. It marks the
 * grid as loading, calls ImageUrls.loadList with the grid's list params, page and extra params,
 * then clears the first-load flag. A failed status is posted to the UI handler as a
 * GridShowItemRunnable, and a success goes to CListGridView.postResult. An exception dismisses the
 * loading dialog, clears the loading flag and posts a GridErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client3493016.view.CListGridView;

public final class GridLoadRunnable implements Runnable {
	public GridLoadRunnable(CListGridView cListGridView) {
		gridListView = cListGridView;
	}

	/**
	 * Package-visible so the runnables it posts can reach the grid.
	 */
	final CListGridView gridListView;

	public final void run() {
		CListGridView.setLoading(gridListView, true);
		try {
			CListGridView.setResult(gridListView,ImageUrls.loadList(CListGridView.getBaseActivity(gridListView),
							CListGridView.getListParams(gridListView),
							"",
							CListGridView.getPage(gridListView),
							0, 
							CListGridView.getPlusParams(gridListView)));
			CListGridView.setFirstLoad(gridListView, false);
			if (!CListGridView.getResult(gridListView).status.success) {
				ActionResult status = CListGridView.getResult(gridListView).status;
				String message = CListGridView.getResult(gridListView).status.message;

				CListGridView.getUiHandler(gridListView).post(
						new GridShowItemRunnable(this, status, message));

			} else {
				CListGridView.postResult(gridListView);
			}
		} catch (Exception e) {
			CListGridView.getLoadingDialog(gridListView).dismiss();
			CListGridView.setLoading(gridListView, false);
			CListGridView.getUiHandler(gridListView).post(
					new GridErrorDialogRunnable(this, e));
		}

	}
}
