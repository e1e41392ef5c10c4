/*
 * Puts the error description in the title of the WebView's screen and gives setTitleText a
 * WebViewTitleCallback tied to the same WebView.
 */
package unnamed;

/** Shows a page's load error as the title; a tap on the title brings the page's own title back. */
final class ErrorPageRunnable implements Runnable {
	private PageLoadWebViewClient client;
	private String description;

	ErrorPageRunnable(PageLoadWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		client.webView.context.setTitleText(description, new WebViewTitleCallback(client.webView));
	}
}
