/*
 * Forwards a tap to the content view's forward navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ForwardClickListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(final View arg0) {
		contentView.forward();
	}

}
