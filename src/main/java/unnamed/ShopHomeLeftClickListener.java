/*
 * Click handler for the left cell of a shop home row. Each listener holds its own product and
 * passes that product's action to ActionRouter.route, with the adapter's activity as context.
 */
package unnamed;

import android.view.View;

/** Opens the product in the left cell of a shop home row. */
final class ShopHomeLeftClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ProductItem item;

	ShopHomeLeftClickListener(ShopHomeAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionRouter.route(adapter.activity, item.action, null);
	}
}
