/*
 * Handles a back-button tap by stepping back in the content view's history, or by finishing the
 * hosting activity when no earlier entry remains.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {

	private ContentShowView contentView;
	public BackClickListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final void onClick(final View arg0) {
		// With one or zero history entries there is nothing to return to, so the activity closes
		// instead.
		if (contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			contentView.context.finish();
		}
	}

}
