/*
 * When its view is clicked, opens the image viewer dialog activity for one image and passes the
 * image's source id under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ImageViewDialogActivity;
import cn.zhui.client3493016.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionImage actionItem;
	
	public ActionImageClickListener(ActionView actionView, ActionImage actionItem) {
		this.actionView = actionView;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(View view) {
		// The owning ActionView's activity is both the intent's context and the one that starts
		// it.
		Intent intent = new Intent(ActionView.getActivity(this.actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.actionItem.sourceId);
		
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
