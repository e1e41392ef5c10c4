/*
 * Drag handler that moves the touched view and the back button vertically together. A tap without
 * dragging collapses the toolbar to the show button. It keeps its last touch Y, moved and
 * touch-down flags on the activity through static accessors, the same state HtmlModeTouchListener
 * uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.HtmlModeActivity;

final class HtmlModeSlideTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	HtmlModeSlideTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			HtmlModeActivity.setTouchDown(this.owner.owner.activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Offset since the last applied move. It uses raw screen Y, so the value does not
			// change as the view shifts under the finger.
			int i = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);

			int left = HtmlModeActivity.getBackButton(this.owner.owner.activity).getLeft();
			int right = HtmlModeActivity.getBackButton(this.owner.owner.activity).getRight();
			int top = v.getTop() + i;
			int bottom = v.getBottom() + i;

			int left2 = v.getLeft();
			int right2 = v.getRight();

			// Moves only while a press is active and the shift exceeds 5 pixels. Smaller moves
			// leave lastTouchY as it was, so offsets add up over events until they pass the
			// threshold.
			if (HtmlModeActivity.isTouchDown(this.owner.owner.activity)
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {
				// Clamps the position to the range 0..maxBottom and keeps the height. For example,
				// with height 80 and maxBottom 1000, a bottom of 1030 becomes 1000 and the top
				// becomes 920.
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}

				if (bottom > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(this.owner.owner.activity);
					top = bottom - v.getHeight();
				}

				v.layout(left2, top, right2, bottom);
				HtmlModeActivity.getBackButton(this.owner.owner.activity).layout(left, top, right, bottom);
				HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(this.owner.owner.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release with no applied move while the show button is hidden counts as a tap. The
			// show button appears and the back and hide buttons are hidden.
			if (!HtmlModeActivity.isMoved(this.owner.owner.activity)
					&& (HtmlModeActivity.getShowButton(this.owner.owner.activity).getVisibility() != View.VISIBLE)) {
				HtmlModeActivity.getShowButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getBackButton(owner.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getHideButton(owner.owner.activity).setVisibility(View.GONE);
			}

			HtmlModeActivity.setTouchDown(this.owner.owner.activity, false);
			break;
		}

		return result;
	}
}
