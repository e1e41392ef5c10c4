/*
 * Touch listener that records, on every event, the vertical distance from the last ACTION_DOWN,
 * then passes the event to the wrapped listener and returns its answer.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** How far a drag has pulled down (negative) since it began; hands each touch on to the pull listener. */
public class PullTracker implements View.OnTouchListener {
	public int offset;
	private final View.OnTouchListener listener;
	private float downY;

	public PullTracker(View.OnTouchListener listener) {
		this.listener = listener;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = event.getY();
		// downY minus the current y: a finger dragged from 100 to 160 gives -60.
		offset = (int) (downY - event.getY());
		return listener.onTouch(view, event);
	}
}
