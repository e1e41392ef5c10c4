/*
 * Opens the share screen for one action item, passing the item and the content title as intent
 * extras. The item and info are fixed when the listener is created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ShareActivity;
import cn.zhui.client3493016.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {

	private ActionItem actionItem;
	private ContentShowInfo info;
	private ContentShowView view;

	public ShareClickListener(final ContentShowView view,
			final ActionItem actionItem, final ContentShowInfo info) {
		this.view = view;
		this.actionItem = actionItem;
		this.info = info;
	}

	@Override
	public final void onClick(final View arg0) {
		Intent intent = new Intent(view.context,
				ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		// The title is read from the info object at tap time, under the key "Title".
		intent.putExtra("Title", info.title);
		view.context.startActivity(intent);
	}

}
