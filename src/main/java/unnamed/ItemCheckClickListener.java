/*
 * Flips the clicked header row's selection and copies the new state to the cart rows of the same
 * group, then has the cart view recompute its total and the list redraw.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopCartView;

/** Checks every item of a shop's group, or unchecks them when the group is checked. */
final class ItemCheckClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private int position;

	ItemCheckClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		CartItem header = (CartItem) adapter.items.get(position);
		header.selected = !header.selected;
		for (int i = 0; i < adapter.items.size(); i++) {
			CartItem item = (CartItem) adapter.items.get(i);
			// Rows without a price are left alone; every priced row of the header's group takes
			// the header's new state, whatever it had before.
			if (item.price != null && item.groupId == header.groupId)
				item.selected = header.selected;
		}
		WeShopCartView.showTotal(adapter.cartView);
		adapter.notifyDataSetChanged();
	}
}
