/*
 * Lets the user type a new quantity for a cart item in a digits-only dialog and, on confirm,
 * starts a background thread that sends the item id and count to the shop's cart-edit address. The
 * task posts its outcome back through the cart view's handler: on success the cart is reloaded,
 * otherwise the server's message is shown with the result. Cancel closes the dialog through
 * DismissDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCartView;

/** Asks for the new count of an item and sends it; a count of 0 takes the item out of the cart. */
final class ItemCountClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	ItemCountClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		final EditText input = new EditText(adapter.activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The box starts with the current count, so confirming without typing resends the same
		// number.
		input.setText(String.valueOf(item.count));
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.cart_count_title).setView(input)
				.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// An empty box sends nothing and the dialog simply closes.
						if (input.getText().length() > 0)
							new Thread(new ItemCountTask(adapter.cartView, item.itemId, Integer.parseInt(input.getText().toString()))).start();
					}
				}).setNegativeButton(R.string.Cancel, new DismissDialogListener(adapter.cartView)).show();
	}
}

/** Sends an item's count, then loads the cart again, or shows why the count was refused. */
final class ItemCountTask implements Runnable {
	private WeShopCartView view;
	private int itemId;
	private int count;

	ItemCountTask(WeShopCartView view, int itemId, int count) {
		this.view = view;
		this.itemId = itemId;
		this.count = count;
	}

	public void run() {
		try {
			// Runs off the UI thread; the item and count go as query parameters, e.g. item 12 with
			// count 3 gives "ItemID=12&Count=3".
			final ActionResult result = new ActionResult(HttpUtil.request(WeShopCartView.getActivity(view),
					ImageUrls.shopUrl(WeShopCartView.getActivity(view), "/weshop/cart/WsCartEdit", "ItemID=" + itemId + "&Count=" + count), 0,
					true, false).optJSONObject("StatusInfo"));
			// The reload or message is posted to the view's handler so that it runs on the thread
			// that owns the views.
			WeShopCartView.getHandler(view).post(new Runnable() {
				public void run() {
					if (result.success)
						WeShopCartView.refreshCart(view);
					else
						ActionRouter.showMessage(WeShopCartView.getActivity(view), result.message, result);
				}
			});
		} catch (Exception e) {
			// A failed request is only printed, so the user sees no message and the cart is not
			// reloaded.
			e.printStackTrace();
		}
	}
}
