/*
 * Flips one cart item's selection, then has the cart view recompute its total and the adapter
 * redraw, so the check mark and sum follow the change.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopCartView;

/** Checks or unchecks an item of the cart. */
final class ItemLayoutClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	ItemLayoutClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		item.selected = !item.selected;
		WeShopCartView.showTotal(adapter.cartView);
		adapter.notifyDataSetChanged();
	}
}
