/*
 * Looks up the row the cart view reports as selected and reuses ItemCountClickListener's count
 * dialog for that row's item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopCartView;

/** Changes the count of the item that was touched. */
final class ItemTextClickListener implements View.OnClickListener {
	private CartAdapter adapter;

	ItemTextClickListener(CartAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		// The position comes from the cart view, not from the clicked view, so it must point at a
		// CartItem row.
		int position = WeShopCartView.getSelectedPosition(adapter.cartView);
		new ItemCountClickListener(adapter, (CartItem) adapter.items.get(position), position).onClick(view);
	}
}
