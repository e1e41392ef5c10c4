/*
 * Starts order submission only when the cart has a receiver, by showing the progress dialog and
 * posting SubmitOrderStartRunnable to the view's handler. Without a receiver it shows a fixed
 * prompt to fill in the delivery address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public SubmitOrderClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View view) {
		if (WeShopOrderCartView.getCartData(cartView).receiver != null) {
			WeShopOrderCartView.getProgressDialog(cartView).show();
			WeShopOrderCartView.getHandler(cartView).post(new SubmitOrderStartRunnable(this));
		} else {
			WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
		}
	}
}
