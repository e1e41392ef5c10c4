/*
 * Callback that shows the content view's most recently loaded content info in its activity.
 */
package unnamed;

import cn.zhui.client3493016.view.ContentShowView;

public final class ContentInfoCallback implements Callback {
	private ContentShowView contentView;

	public ContentInfoCallback(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void call() {
		// contentshowInfo is set by LoadContentRunnable, so this shows whatever the last load
		// stored.
		contentView.context.showContentInfo(contentView.contentshowInfo);

	}

}
