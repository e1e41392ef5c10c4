/*
 * Click handler on the item detail page that passes the item's actionItem to ActionRouter.route,
 * but only when DensityUtil.isNetworkAvailable reports true; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ActionClickListener3 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ActionClickListener3(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView
				.getActivity(this.view)))
			ActionRouter.route(
					WeShopDetailPageView.getActivity(this.view),
					WeShopDetailPageView.getPageData(this.view).detail.actionItem,
					null);
	}
}
