/*
 * Fetches one page of the full list off the UI thread. It sets the view's loading flag, loads the
 * list for the current page and stores the result, then clears the fetching flag. On a failed
 * status it posts a message page to the view's handler, and on success it hands over to
 * showResult. Any exception clears loading and posts an error runnable instead.
 */
package unnamed;

import cn.zhui.client3493016.view.CListFullView;

public final class CListFullFetchRunnable implements Runnable {
	final CListFullView listView;
	
	public CListFullFetchRunnable(final CListFullView view) {
		this.listView = view;
	}

	@Override
	public final void run() {
		CListFullView.setLoading(this.listView, true);
		try {
			CListFullView.setResult(this.listView, ImageUrls.loadList(
					CListFullView.getActivity(this.listView),
					CListFullView.getListParams(this.listView), "",
					CListFullView.getPage(this.listView), 0,
					CListFullView.getPlusParams(this.listView)));

			CListFullView.setFetching(this.listView, false);
			if (!CListFullView.getResult(this.listView).status.success) {
				ActionResult status = CListFullView.getResult(this.listView).status;
				String message = CListFullView.getResult(this.listView).status.message;
				(CListFullView.getHandler(this.listView))
						.post(new CListFullShowPageRunnable(this, status, message));
			} else {
				CListFullView.showResult(this.listView);
			}
		} catch (Exception e) {
			CListFullView.setLoading(this.listView, false);
			CListFullView.getHandler(this.listView).post(new FetchErrorRunnable(this, e));
		}
	}
}
