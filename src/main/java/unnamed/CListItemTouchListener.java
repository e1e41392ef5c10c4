/*
 * Sets the pressed colour on ACTION_DOWN and the normal colour on every other event, moves
 * included. Returning false lets the row's own click handling still see the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.R;

/** Shows a list row as pressed while a finger is on it. */
final class CListItemTouchListener implements View.OnTouchListener {
	CListItemTouchListener(CListViewAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		view.setBackgroundColor(view.getResources().getColor(event.getAction() == MotionEvent.ACTION_DOWN ? R.color.list_row_pressed : R.color.list_row_bg));
		return false;
	}
}
