/*
 * Routes an order's first action at once, with no confirmation, through ActionRouter and the list
 * adapter's activity; the second action asks first.
 */
package unnamed;

import android.view.View;

/** Runs an order's first action. */
final class OrderOption1ClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	OrderOption1ClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		ActionRouter.route(adapter.activity, (ActionItem) group.actions.get(0), null);
	}
}
