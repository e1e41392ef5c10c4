/*
 * Opens the receiver-address screen from the order cart. It shows a progress dialog, then either
 * launches an entry form at once when the cart has no receiver, or starts FetchReceiverRunnable on
 * a new thread, which loads receiver data and dismisses the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class AddressClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public AddressClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View view) {
		WeShopOrderCartView.getProgressDialog(cartView).show();
		// The entry form is action type 211 with IsModify false and IsFirst true, under request
		// code 60234.
		if (!WeShopOrderCartView.getCartData(cartView).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView),
					BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent,
					60234);
			WeShopOrderCartView.getProgressDialog(cartView).dismiss();
		} else {
			new Thread(new FetchReceiverRunnable(this)).start();
		}
	}
}
