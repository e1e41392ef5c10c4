/*
 * Loads the content view's generated HTML into its web view. Network images are blocked first, and
 * PageLoadWebViewClient.onPageFinished unblocks them when the page is done.
 */
package unnamed;

import cn.zhui.client3493016.view.ContentShowView;

public final class LoadHtmlRunnable implements Runnable {

	private ContentShowView contentView;
	public LoadHtmlRunnable(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		try {

			contentView.webView.getSettings().setBlockNetworkImage(true);
			ImageUrls.logDebug("ZhuiDebug", "ReadyLoadData");

			// The empty base URL means relative links in the HTML have no base to resolve against.
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html",
					"utf-8", "");
			ImageUrls.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception ex) {

		}

	}

}
