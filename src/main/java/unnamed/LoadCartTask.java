/*
 * Fetches the cart through ImageUrls.fetchCart. On success it stores the result in the cart view
 * and calls showCartContent; otherwise it shows an alert with the server message and a retry
 * button bound to this task. Exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCartView;

public final class LoadCartTask implements Runnable {
	private WeShopCartView view;

	public LoadCartTask(WeShopCartView view) {
		this.view = view;
	}

	public final void run() {
		try {
			CartResult result = ImageUrls.fetchCart(WeShopCartView
					.getActivity(view));
			if (result.status.success) {
				WeShopCartView.setCartResult(view, result);
				WeShopCartView.showCartContent(view);
			} else {
				new AlertDialog.Builder(WeShopCartView.getActivity(view))
						.setIcon(R.drawable.ic_dialog_alert)
						.setTitle(R.string.err_load_weshop_cart_failed)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.btn_retry,
								new RetryClickListener(this)).show();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
