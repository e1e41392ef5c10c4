/*
 * WebViewClient of the web app screen. Every link goes through ImageUrls.handleUrl. Only links it
 * marks passThrough (http and https) load in the web view. An actiongroup link is resolved a
 * second time as an actionitems link with the same number.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Loads web links in the web app and opens the app's own links; images show once the page is there. */
final class HtmlModeWebViewClient extends WebViewClient {
	private HtmlModeInitTask owner;

	HtmlModeWebViewClient(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlInfo info = ImageUrls.handleUrl(owner.owner.activity, url);
		if (info.type == UrlActionType.ACTIONGROUP)
			ImageUrls.handleUrl(owner.owner.activity, "actionitems:" + Integer.parseInt(info.value));
		// Returning false lets the web view load the URL itself; true means handleUrl has already
		// dealt with it.
		return !info.passThrough;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network images are switched back on once the page has finished, so they are fetched
		// after the text.
		view.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}
}
