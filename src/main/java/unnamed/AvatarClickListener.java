/*
 * Routes the user's action of the item with no InnerItem. When the user has no action, the tap
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.BaseActivity;

/** Opens the page of the person who wrote a post, a forwarded post or a reply. */
final class AvatarClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private DetailItem item;

	AvatarClickListener(BaseActivity activity, DetailItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.user.action != null)
			ActionRouter.route(activity, item.user.action, null);
	}
}
