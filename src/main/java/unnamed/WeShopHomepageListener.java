/*
 * On each click, builds a new ActionItem of type 200009 whose parameter is "&hpUid=" plus the
 * user's uid (uid 42 gives "&hpUid=42") and routes it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopHomepageListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopHomepageListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = ("&hpUid=" + data.user.uid);
		ActionRouter.route(WeShopUserInfoView.getActivity(view), item, null);
	}
}
