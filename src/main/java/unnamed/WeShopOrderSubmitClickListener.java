/*
 * Submit button handler: it routes the order's submitAction through ActionRouter with the view's
 * activity, and runs no checks before routing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;
    
	public WeShopOrderSubmitClickListener(WeShopOrderSubmitView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrderData(view).submitAction, null);
	}

}
