/*
 * Forward button handler; it checks canGoForward first, so a tap with no forward history leaves
 * the page as it is.
 */
package unnamed;

import android.view.View;

/** Forward in the web app, when there is a page to go forward to. */
final class HtmlModeNavClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	HtmlModeNavClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.owner.activity.webView.canGoForward())
			owner.owner.activity.webView.goForward();
	}
}
