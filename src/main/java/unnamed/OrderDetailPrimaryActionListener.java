/*
 * Routes the action item fixed at construction through ActionRouter, with the detail page's
 * activity, when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

public final class OrderDetailPrimaryActionListener implements View.OnClickListener {

	private WeShopOrderDetailPage page;
	private ActionItem action;

	public OrderDetailPrimaryActionListener(WeShopOrderDetailPage page,
			ActionItem action) {
		this.page = page;
		this.action = action;
	}

	/**
	 * 覆写方法，执行按钮对应的操作
	 */
	@Override
	public final void onClick(View v) {
		ActionRouter.route(WeShopOrderDetailPage.getActivity(page), action, null);
	}
}
