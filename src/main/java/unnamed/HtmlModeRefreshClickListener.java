/*
 * Refresh button of the web app screen: reloads whatever page the activity's web view currently
 * shows.
 */
package unnamed;

import android.view.View;

final class HtmlModeRefreshClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	HtmlModeRefreshClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.owner.activity.webView.reload();
	}
}
