/*
 * On tap, routes through ActionRouter to the action of the first product in the user's main shop;
 * user, mainShop and a non-empty product list must all be present.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class UserInfoAdClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	private UserInfoData item;

	public UserInfoAdClickListener(WeShopUserInfoView view,
			UserInfoData item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionRouter.route(WeShopUserInfoView.getActivity(view),
				((ProductItem) this.item.user.mainShop.products.get(0)).action, null);
	}

}
