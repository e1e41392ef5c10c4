/*
 * Opens a commenter's homepage from their avatar. For a positive homepageUserId it routes an
 * ActionItem of type 200009 whose actionParam is "&hpUid=" followed by that id. A zero or negative
 * id does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	
	private CommentListAdapter2 adapter;
	private CommentItem item;

	UserProfileClickListener(CommentListAdapter2 adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.homepageUserId > 0) {
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200009;
			actionItem.actionParam = "&hpUid=" + item.homepageUserId;
			ActionRouter.route(WeShopDetailPageView.getActivity(adapter.detailPage), actionItem, null);
		}
	}

}
