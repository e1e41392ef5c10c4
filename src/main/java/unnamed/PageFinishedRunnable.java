package unnamed;

/** Shows the loaded page's title and whether there is a page to go forward to. */
final class PageFinishedRunnable implements Runnable {
	private PageLoadWebViewClient client;

	PageFinishedRunnable(PageLoadWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.webView.context.setTitleText(client.webView.OrgTitle, null);
		client.webView.forward.setImageResource(client.webView.webView.canGoForward() ? 2130837607 : 2130837608);
	}
}
