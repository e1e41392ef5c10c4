/*
 * Swaps a feed row's background between the pressed colour and the normal row colour according to
 * the touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.R;

/** Marks a feed row while it is pressed. */
final class FeedTouchListener implements View.OnTouchListener {
	private FeedAdapter adapter;

	FeedTouchListener(FeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN sets the pressed colour. Move, up and cancel all restore the row
		// background, so the highlight clears as soon as the finger moves.
		boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
		v.setBackgroundColor(adapter.activity.getResources().getColor(pressed ? R.color.feed_pressed : R.color.list_row_bg));
		// Returning false leaves the event unconsumed, so click and long-click handling still run.
		return false;
	}
}
