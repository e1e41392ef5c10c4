/*
 * On click, routes the footer's action from UserInfoData through ActionRouter to the view's
 * activity; data.footer must be non-null at that time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopFooterListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopFooterListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionRouter.route(WeShopUserInfoView.getActivity(view), data.footer.action, null);
	}
}
