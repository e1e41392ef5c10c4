/*
 * On click, routes the action of the first entry, at index 0, in the section block's products
 * list; the list must not be empty at that time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopSectionOneItemListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopSectionOneItemListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionRouter.route(WeShopUserInfoView.getActivity(view), ((ProductItem)data.sectionBlock.products.get(0)).action, null);
	}
}
