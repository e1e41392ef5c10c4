/*
 * Each click routes the cart data's edit action through ActionRouter.route, with the cart's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class CartEditClickListener implements View.OnClickListener {
	private WeShopOrderCartView cartView;
	public CartEditClickListener(WeShopOrderCartView cartView){
		this.cartView = cartView;
	}
	
	@Override
	public void onClick(View v) {
		ActionRouter.route(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartData(cartView).editAction,
				null);
	}
	
}
