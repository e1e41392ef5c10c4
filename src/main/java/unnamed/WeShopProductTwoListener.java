/*
 * On click, routes the action of the product at index 2 of the product block's list, so the list
 * must have at least three entries by then.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopProductTwoListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private UserInfoData data;

	public WeShopProductTwoListener(WeShopUserInfoView view, UserInfoData data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		ActionRouter.route(WeShopUserInfoView.getActivity(view), ((ProductItem)data.productBlock.products.get(2)).action, null);
	}
}
