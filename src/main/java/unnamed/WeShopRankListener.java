/*
 * On click, routes the rank section's action through ActionRouter; data.rank is read at click
 * time, not at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopRankListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopRankListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionRouter.route(WeShopUserInfoView.getActivity(view), data.rank.action, null);
	}
}
