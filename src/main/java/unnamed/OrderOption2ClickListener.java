/*
 * Shows a warning dialog before an order's second action runs; its message is the order_confirm
 * text with "#" replaced by that action's title. Confirm hands this listener to
 * ConfirmDialogListener, and Cancel goes to DismissDialogListener4 with the adapter's orderView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;

/** Asks before an order's second action runs. */
final class OrderOption2ClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	OrderOption2ClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.ACTION_WARNING)
				.setMessage(adapter.activity.getString(R.string.order_confirm).replace("#", ((ActionItem) group.actions.get(1)).title))
				.setPositiveButton(R.string.dialog_confirm, new ConfirmDialogListener(this))
				.setNegativeButton(R.string.Cancel, new DismissDialogListener4(adapter.orderView)).show();
	}
}
