/*
 * Submits the order cart to the server and moves on to payment or to the purchase-done screen. It
 * first writes seller notes and chosen coupons into the cart view's parameter strings. It then
 * reads them back with the cart id, receiver id and order identity, builds the submit URL and
 * sends it. Success sets result code 10009 on the activity; failures and exceptions are shown as
 * messages through the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.WeShopPayActivity;
import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable {
	final SubmitOrderStartRunnable submitTask;

	SubmitOrderRunnable(SubmitOrderStartRunnable runnable) {
		submitTask = runnable;
	}

	@Override
	public void run() {
		try {
			// URLEncoder.encode with one argument uses the platform default charset.
			for (int i = 0; i < submitTask.clickListener.cartView.sellerComments.size(); i++) {
				// Empty notes are skipped. A note is URL-encoded and keyed by its seller id, for
				// example seller 7 with note "hi" gives "&sellerComment_7=hi".
				if (!((OrderCartSelection) submitTask.clickListener.cartView.sellerComments.get(i)).note.equals(""))
					WeShopOrderCartView.appendSellerComment(
							submitTask.clickListener.cartView,
							"&sellerComment_"
									+ ((OrderCartSelection) submitTask.clickListener.cartView.sellerComments
											.get(i)).sellerId
									+ "="
									+ URLEncoder
											.encode(((OrderCartSelection) submitTask.clickListener.cartView.sellerComments
													.get(i)).note));
			}
			// A selection adds a coupon only when it is selected and its selectedId is not -1, so
			// seller 3 with id 42 gives "&counponId_3=42".
			for (int i = 0; i < submitTask.clickListener.cartView.specSelections.size(); i++) {
				if (((CartSpecSelection) submitTask.clickListener.cartView.specSelections.get(i)).selected
						&& ((CartSpecSelection) submitTask.clickListener.cartView.specSelections.get(i)).selectedId != -1) {
					WeShopOrderCartView.appendCoupon(
							submitTask.clickListener.cartView,
							"&counponId_"
									+ ((CartSpecSelection) submitTask.clickListener.cartView.specSelections
											.get(i)).sellerId
									+ "="
									+ ((CartSpecSelection) submitTask.clickListener.cartView.specSelections
											.get(i)).selectedId);
				}
			}
			BaseActivity activity = WeShopOrderCartView
					.getActivity(submitTask.clickListener.cartView);
			String strCartId = WeShopOrderCartView
					.getCartId(submitTask.clickListener.cartView);
			String strSellerCommentList = WeShopOrderCartView
					.getSellerCommentParams(submitTask.clickListener.cartView);
			String strCouponList = WeShopOrderCartView
					.getCouponParams(submitTask.clickListener.cartView);
			long rid = WeShopOrderCartView
					.getReceiverId(submitTask.clickListener.cartView);
			String oiName = WeShopOrderCartView
					.getCartData(submitTask.clickListener.cartView).orderIdentity;
			// With cart "c1", receiver 8 and identity "n" the query reads CartID=c1, then the note
			// and coupon strings, then &ReceiverId=8&OrderIdentity=n, then the common params.
			String url = AppConfig.getServerUrl(activity, "");
			url += "/weshop/order/WsOrderCartSubmit." + AppConfig.pageSuffix;
			url += "?CartID=" + strCartId;
			url += strSellerCommentList;
			url += strCouponList;
			url += "&ReceiverId=" + rid + "&OrderIdentity=" + oiName
					+ AppConfig.getCommonParams(activity);
			SubmitOrderResult result = new SubmitOrderResult(HttpUtil.request(activity,
					url, 0, true, false));
			// The dialog is dismissed once the request returns and before the result is checked,
			// so it closes on both success and failure.
			WeShopOrderCartView.getProgressDialog(submitTask.clickListener.cartView)
					.dismiss();
			if (result.status.success) {
				Intent intent = new Intent();
				// The empty result intent with code 10009 is set before the next screen is
				// launched, so the cart activity reports it when it finishes.
				WeShopOrderCartView
						.getActivity(submitTask.clickListener.cartView)
						.setResult(
								10009,
								intent);
				// When payment is needed WeShopPayActivity opens with result.tids and
				// result.payTypes; otherwise BaseActivity opens action type 200003 with buyok
				// true. Both use request code 60234.
				if (result.needPay) {
					intent = new Intent(
							WeShopOrderCartView
									.getActivity(submitTask.clickListener.cartView),
							WeShopPayActivity.class);
					intent.putExtra("TIDs", result.tids);
					intent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(submitTask.clickListener.cartView)
							.startActivityForResult(intent,
									60234);
				} else {
					intent = new Intent(
							WeShopOrderCartView
									.getActivity(submitTask.clickListener.cartView),
							BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(submitTask.clickListener.cartView)
							.startActivityForResult(intent,
									60234);
				}
			} else {
				// A failed status is shown on the UI thread through SubmitErrorRunnable.
				WeShopOrderCartView.getHandler(
						submitTask.clickListener.cartView).post(
						new SubmitErrorRunnable(this, result));
			}
		} catch (final Exception e) {
			// On an exception the dialog is closed, the error logged and its message shown.
			WeShopOrderCartView.getProgressDialog(submitTask.clickListener.cartView)
					.dismiss();
			e.printStackTrace();
			WeShopOrderCartView.getHandler(submitTask.clickListener.cartView).post(new Runnable() {
				public void run() {
					WeShopOrderCartView.showMessage(submitTask.clickListener.cartView,
							WeShopOrderCartView.getActivity(submitTask.clickListener.cartView), e.getMessage());
				}
			});
		}
	}
}
