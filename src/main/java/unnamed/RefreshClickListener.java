/*
 * Forwards a tap to the content view's refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public RefreshClickListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(final View arg0) {
		contentView.refresh();
	}

}
