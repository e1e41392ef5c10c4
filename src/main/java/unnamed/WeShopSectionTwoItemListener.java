/*
 * On click, routes the action of the entry at index 1 in the section block's products list, so the
 * list needs at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopSectionTwoItemListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopSectionTwoItemListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionRouter.route(WeShopUserInfoView.getActivity(view), ((ProductItem)data.sectionBlock.products.get(1)).action, null);
	}
}
