/*
 * Starts BaseActivity with the row's action and that action's parameter as extras, so the page
 * that opens is decided by the action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;

/** Opens the item's own page; the cart is loaded again when the user comes back. */
final class ItemRowClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	ItemRowClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		// Rows without an action do nothing when tapped.
		if (item.action == null)
			return;
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("ActionItem", item.action);
		intent.putExtra("ActionParam", item.action.actionParam);
		// Started for a result with request code 60234, so the returning result can be told apart.
		adapter.activity.startActivityForResult(intent, 60234);
	}
}
