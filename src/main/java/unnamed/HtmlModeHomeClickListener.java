/*
 * Home button handler: loads the activity's first URL unless the web view already shows it, so a
 * tap on the first page does nothing.
 */
package unnamed;

import android.view.View;

/** Home: goes back to the web app's first page; on that page HtmlModeTouchListener's tap asks whether to leave. */
final class HtmlModeHomeClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HtmlModeHomeClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (!owner.owner.activity.url.equals(owner.owner.activity.webView.getUrl()))
			owner.owner.activity.webView.loadUrl(owner.owner.activity.url);
	}
}
