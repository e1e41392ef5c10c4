/*
 * Loads the user's receiver data off the UI thread and opens the address screen with it as action
 * type 210. It uses request code 60234, so the chosen address comes back through the activity
 * result. Both success and failure dismiss the progress dialog that AddressClickListener showed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderCartView;

final class FetchReceiverRunnable implements Runnable {

	private AddressClickListener listener;

	FetchReceiverRunnable(AddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			ReceiverResult receiver = ImageUrls
					.loadReceiverInfo(WeShopOrderCartView.getActivity(listener.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", receiver);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent,
					60234);
			WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
		} catch (Exception e) {
			// The error message is posted to the view's handler so that it is shown on the UI
			// thread.
			e.printStackTrace();
			WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
			WeShopOrderCartView.getHandler(listener.cartView).post(new Runnable() {
				public void run() {
					WeShopOrderCartView.showMessage(listener.cartView, WeShopOrderCartView.getActivity(listener.cartView),
							WeShopOrderCartView.getActivity(listener.cartView).getString(R.string.ProcessFailedError));
				}
			});
		}
	}
}
