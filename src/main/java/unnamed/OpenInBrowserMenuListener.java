/*
 * Opens the content view's web URL in an external viewer through an ACTION_VIEW intent. When no
 * URL is set, the tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3493016.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;

	public OpenInBrowserMenuListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {
		if (contentView.webUrl != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(contentView.webUrl));
			contentView.context.startActivity(intent);

		}
		// Returning false leaves the item click unconsumed.
		return false;
	}

}
