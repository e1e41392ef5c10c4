/*
 * Sets the row's background to a fixed colour on press and back to transparent on release or
 * cancel, so the mark lasts only as long as the finger stays down.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Marks an option row while it is pressed; the click goes on to the row's listener. */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(0xFFFFE0B2);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(Color.TRANSPARENT);
		// Returning true would consume the touch and keep the click from reaching the row.
		return false;
	}
}
