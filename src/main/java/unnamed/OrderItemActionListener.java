/*
 * Routes the first ActionItem of an order line through ActionRouter with the adapter's activity;
 * the line needs at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

/** Runs the first action of a line of an order. */
final class OrderItemActionListener implements View.OnClickListener {
	private final WeShopOrderAdapter adapter;
	private final WeShopOrderItem item;

	OrderItemActionListener(WeShopOrderAdapter adapter, WeShopOrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionRouter.route(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
