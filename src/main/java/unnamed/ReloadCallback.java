/*
 * Action callback that reloads the content view's web view when asked to refresh the view.
 */
package unnamed;

import cn.zhui.client3493016.view.ContentShowView;

public final class ReloadCallback implements OnActionCallback {
	private ContentShowView contentView;

	public ReloadCallback(final ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final void onRefreshView() {
		contentView.webView.reload();
	}

}
