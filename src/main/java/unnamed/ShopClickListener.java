/*
 * Routes the shop link's action through ActionRouter when tapped; unlike the other detail-page
 * listeners, it makes no network check first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ShopClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		ActionRouter.route(
				WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView.getPageData(this.view).shopLink.action,
				null);
	}
}
