/*
 * Shows the order's discounts in a dialog built in code: a vertical layout holding a ListView over
 * the discounts and a Cancel button wired to DismissDialogOnClickListener. Picking a row closes
 * the dialog and starts OrderSubmitPanel on a new thread with that discount's id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderSubmitView;

/** Lists the discounts of the order; choosing one has the amounts worked out again. */
public final class OrderSubmitDiscountClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public OrderSubmitDiscountClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public void onClick(View v) {
		// Without order data there is nothing to list, so the click is ignored.
		if (WeShopOrderSubmitView.getOrderData(view) == null)
			return;
		final Dialog dialog = new Dialog(WeShopOrderSubmitView.getActivity(view));
		dialog.setTitle(R.string.select_promo);
		LinearLayout layout = new LinearLayout(dialog.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(dialog.getContext());
		list.setAdapter(new OrderSubmitDiscountAdapter(view, dialog.getContext(), WeShopOrderSubmitView.getOrderData(view).discounts));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View row, int position, long id) {
				dialog.dismiss();
				// position indexes the view's discounts list, which is read again at click time.
				CartSpec discount = (CartSpec) WeShopOrderSubmitView.getOrderData(view).discounts.get(position);
				// The request runs off the main thread; OrderSubmitPanel posts its results back
				// through the view's handler.
				new Thread(new OrderSubmitPanel(OrderSubmitDiscountClickListener.this, discount.id)).start();
			}
		});
		layout.addView(list);
		Button close = new Button(dialog.getContext());
		close.setText(R.string.Cancel);
		close.setOnClickListener(new DismissDialogOnClickListener(view, dialog));
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}
}
