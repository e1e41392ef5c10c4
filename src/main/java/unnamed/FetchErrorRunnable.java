/*
 * Runs the failure path of a page fetch for the full list view, reaching that view through the
 * fetcher that failed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListFullView;

/** A page of the full list could not be fetched: the error is shown and the footer hidden. */
final class FetchErrorRunnable implements Runnable {
	private CListFullFetchRunnable fetcher;
	private Exception error;

	FetchErrorRunnable(CListFullFetchRunnable fetcher, Exception error) {
		this.fetcher = fetcher;
		this.error = error;
	}

	public final void run() {
		// The loading footer is hidden first so that it does not stay behind the message. The
		// message shown is the exception's own text, which can be null.
		CListFullView.getLoadingView(fetcher.listView).setVisibility(View.GONE);
		ActionRouter.showMessage(CListFullView.getActivity(fetcher.listView), error.getMessage(), null);
	}
}
