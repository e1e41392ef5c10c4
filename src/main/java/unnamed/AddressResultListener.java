/*
 * Applies the receiver chosen on the address screen to the order cart. It updates the name and
 * address rows, stores the receiver in the cart data and, when the receiver id changes,
 * recalculates shipping on a background thread through ShippingFeeRunnable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultListener {
	final WeShopOrderCartView cartView;

	public AddressResultListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onActivityResult(int reqCode, int resCode, Intent data) {
		// Only request code 60234 with result code 10002 or 10003 is handled; any other result is
		// ignored.
		if (reqCode == 60234
				&& (resCode == 10002 || resCode == 10003)) {
			ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (receiver != null) {
				WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoReceiverView(cartView).setVisibility(View.GONE);

				String titleName = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_label);
				// The mobile number wins over the landline; if both are empty the name row keeps
				// its previous text.
				if (!receiver.mobileNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(cartView).setText(
							titleName + " " + receiver.receiverName + "  " + receiver.mobileNumber);
				} else if (!receiver.phoneNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(cartView).setText(
							titleName + " " + receiver.receiverName + "  " + receiver.phoneNumber);
				}

				WeShopOrderCartView.getReceiverAddressView(cartView).setText(receiver.address);
				WeShopOrderCartView.getCartData(cartView).receiver = receiver;
				WeShopOrderCartView.setReceiverId(cartView, receiver.id);
				// Fees are fetched only when the id changes: last id 5 and new id 5 sends nothing,
				// while new id 8 stores 8 and starts one request.
				if (WeShopOrderCartView.getLastReceiverId(cartView) != receiver.id) {
					WeShopOrderCartView.setLastReceiverId(cartView, receiver.id);
					new Thread(new ShippingFeeRunnable(this, receiver)).start();
				}
			}
		}
	}

}
