/*
 * Closes the advert on any touch: cancels the pending hide runnable, hides the overlay without
 * fading, and opens the show latch so the URL can load.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvLayoutRunnable parent;
	
	AdvTouchListener(AdvLayoutRunnable parent) {
		super();
		this.parent=parent;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		parent.parent.activity.handler.removeCallbacks(PhoneGap.getHideRunnable(parent.parent.activity));
		parent.parent.activity.advLayout.setVisibility(View.GONE);
		PhoneGap.getShowLatch().countDown();
		return true;
	}
	
}
