/*
 * Requests shipping fees for the cart and the chosen receiver's city off the UI thread, then posts
 * ShippingFeeUpdateRunnable to the view's handler to apply them.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopOrderCartView;

final class ShippingFeeRunnable implements Runnable {
	private ReceiverInfo receiverInfo;
	final AddressResultListener listener;

	ShippingFeeRunnable(AddressResultListener listener,
			ReceiverInfo receiverInfo) {
		this.listener = listener;
		this.receiverInfo = receiverInfo;
	}

	@Override
	public void run() {
		try {
			BaseActivity activity = WeShopOrderCartView.getActivity(listener.cartView);
			String cartID = WeShopOrderCartView.getCartId(listener.cartView);
			int cityID = receiverInfo.city;
			long receiverId = WeShopOrderCartView.getReceiverId(listener.cartView);

			String url = AppConfig.getServerUrl(activity, "");
			url += "/weshop/order/WsOrderCartYunfeiCalculator."
					+ AppConfig.pageSuffix;
			// For cart "c1", city 310 and receiver 8 the query starts
			// "?&cartId=c1&cityId=310&receiverId=8", followed by the common params.
			url += "?&cartId=" + cartID + "&cityId=" + cityID + "&receiverId="
					+ receiverId + AppConfig.getCommonParams(activity);
			ShippingFeeResult result = new ShippingFeeResult(HttpUtil.request(activity, url,
					0, true, false));
			WeShopOrderCartView.getHandler(listener.cartView).post(
					new ShippingFeeUpdateRunnable(this, result));
		} catch (Exception e) {
			// Exceptions are only printed, so the cart keeps its previous fee rows and no message
			// is shown.
			e.printStackTrace();
		}
	}

}
