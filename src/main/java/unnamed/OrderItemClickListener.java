/*
 * Handles a click in either of two lists, depending on which constructor built it: the order list,
 * or the lines of an order's detail.
 */
package unnamed;

import android.view.View;

/** Opens an order of the list, or the goods of a line of an order's detail. */
final class OrderItemClickListener implements View.OnClickListener {
	private OrderListAdapter listAdapter;
	private OrderGroup group;
	private WeShopOrderAdapter orderAdapter;
	private WeShopOrderItem item;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		listAdapter = adapter;
		this.group = group;
	}

	OrderItemClickListener(WeShopOrderAdapter adapter, WeShopOrderItem item) {
		orderAdapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// group is set only by the first constructor, so it picks the mode: show the group's first
		// OrderItem in orderView, else route the line's product.
		if (group != null)
			new OrderViewHolder(listAdapter.orderView).showOrder((OrderItem) group.items.get(0));
		else
			ActionRouter.route(orderAdapter.activity, item.product, null);
	}
}
