/*
 * Runs after the web view finishes a page: it puts the web view's OrgTitle in the title bar and
 * sets the forward button's image to enabled or disabled from canGoForward.
 */
package unnamed;

import cn.zhui.client3493016.R;

/** Shows the loaded page's title and whether there is a page to go forward to. */
final class PageFinishedRunnable implements Runnable {
	private PageLoadWebViewClient client;

	PageFinishedRunnable(PageLoadWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.webView.context.setTitleText(client.webView.OrgTitle, null);
		client.webView.forward.setImageResource(client.webView.webView.canGoForward() ? R.drawable.webview_forward : R.drawable.webview_forward_disabled);
	}
}
