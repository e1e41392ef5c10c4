/*
 * Routes the second ActionItem of an order line through ActionRouter with the adapter's activity;
 * the line needs at least two actions, or get(1) throws.
 */
package unnamed;

import android.view.View;

/** Runs the second action of a line of an order. */
final class OrderItemSecondActionListener implements View.OnClickListener {
	private final WeShopOrderAdapter adapter;
	private final WeShopOrderItem item;

	OrderItemSecondActionListener(WeShopOrderAdapter adapter, WeShopOrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionRouter.route(adapter.activity, (ActionItem) item.actions.get(1), null);
	}
}
