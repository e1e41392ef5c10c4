/*
 * Stores this row's position in the adapter's focusedPosition on every touch, and returns false so
 * the field still gets the event and the focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers the row whose quantity is being edited, so that it keeps the focus when drawn again. */
final class OrderCartQuantityTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	OrderCartQuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onTouch(View view, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
