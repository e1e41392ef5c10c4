/*
 * Click handler for the right cell of a shop home row, built like the left one. The product held
 * by this listener has its action passed to ActionRouter.route with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the product in the right cell of a shop home row. */
final class ShopHomeRightClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ProductItem item;

	ShopHomeRightClickListener(ShopHomeAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionRouter.route(adapter.activity, item.action, null);
	}
}
