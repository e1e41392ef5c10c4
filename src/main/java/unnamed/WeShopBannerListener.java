/*
 * On click, sets the type of the product block's banner action to 200010 and routes that action
 * through ActionRouter; the change stays on the shared action object.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopBannerListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopBannerListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		data.productBlock.bannerAction.type = 200010;
		ActionRouter.route(WeShopUserInfoView.getActivity(view), data.productBlock.bannerAction, null);
	}
}
