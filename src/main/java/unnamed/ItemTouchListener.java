/*
 * Records the touched cart row's position and itemId in the cart view, then returns false so the
 * touch is not consumed and click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.view.WeShopCartView;

final class ItemTouchListener implements View.OnTouchListener {
	private int position;
	private CartAdapter adapter;

	ItemTouchListener(CartAdapter cartAdapter, int position) {
		this.adapter = cartAdapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		WeShopCartView.setSelectedPosition(adapter.cartView, position);
		WeShopCartView.setSelectedId(
				adapter.cartView,
				((CartItem) adapter.items.get(WeShopCartView
						.getSelectedPosition(adapter.cartView))).itemId);
		return false;
	}
}
