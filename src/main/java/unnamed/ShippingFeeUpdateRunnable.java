/*
 * Applies a shipping fee result to the cart. Each cart group's first OrderCartInfo is matched to
 * the fees by seller id and relabelled, and the adapter is refreshed. Fees with a positive code
 * are passed to updateShippingFee, and the total is recomputed from the view's amounts. A failed
 * status only shows its message.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdateRunnable implements Runnable {

	private ShippingFeeRunnable task;
	private ShippingFeeResult result;
	ShippingFeeUpdateRunnable(ShippingFeeRunnable task, ShippingFeeResult result){
		this.task = task;
		this.result = result;
	}
	@Override
	public void run() {
		if (result.status.success) {
			// Only element 0 of each group is relabelled, so every group is expected to be
			// non-empty.
			for (int i = 0; i < task.listener.cartView.cartGroups.size(); i++) {
				OrderCartInfo orderCartInfo = (OrderCartInfo) ((ArrayList) task.listener.cartView.cartGroups
						.get(i)).get(0);
				for (int j = 0; j < result.fees.size(); j++) {
					if (orderCartInfo.sellerId == ((SellerShippingFee) result.fees
							.get(j)).sellerId) {
						// Codes -1 and 0 show the fee label with the server's text; code 1 shows
						// the text with the formatted price. Other codes leave the row untouched.
						switch (((SellerShippingFee) result.fees.get(j)).fee.code) {
						case -1:
						case 0:
							orderCartInfo.code = WeShopOrderCartView.getActivity(
									task.listener.cartView)
									.getResources()
									.getString(
											R.string.shipping_fee_label);
							orderCartInfo.name = ((SellerShippingFee) result.fees
									.get(j)).fee.text;
							break;
						case 1:
							orderCartInfo.code = ((SellerShippingFee) result.fees
									.get(j)).fee.text;
							orderCartInfo.name = ((SellerShippingFee) result.fees
									.get(j)).fee.price
									.format();
							break;
						}
					}
				}
			}
			WeShopOrderCartView.getCartAdapter(task.listener.cartView)
					.notifyDataSetChanged();

			for (int i = 0; i < result.fees.size(); i++) {
				ShippingFee shippingFee = ((SellerShippingFee) result.fees
						.get(i)).fee;
				// Only fees with a positive code and a non-empty price value reach
				// updateShippingFee, and the value string goes through Double.parseDouble.
				if (shippingFee.code > 0 && shippingFee.price != null
						&& shippingFee.price.value != null
						&& !shippingFee.price.value.equals("")) {
					WeShopOrderCartView
							.updateShippingFee(task.listener.cartView,
									Double.parseDouble(shippingFee.price.value));
				}
			}
			// For example goods 100, discount 10, specs -5 and shipping 8 give 93, shown as "93.00";
			// String.format uses the default locale's decimal separator.
			double total = WeShopOrderCartView.getGoodsAmount(task.listener.cartView) - WeShopOrderCartView.getDiscountAmount(task.listener.cartView) + WeShopOrderCartView.getSpecAmount(task.listener.cartView) + WeShopOrderCartView.getShippingFee(task.listener.cartView);
			WeShopOrderCartView.getTotalView(
					task.listener.cartView)
					.setText(
							WeShopOrderCartView.getCurrencySymbol(task.listener.cartView)
									+ String.format("%.2f", total));

		} else {
			WeShopOrderCartView.showMessage(task.listener.cartView, 
					WeShopOrderCartView.getActivity(task.listener.cartView),
					result.status.message);
		}
	}
	
}
