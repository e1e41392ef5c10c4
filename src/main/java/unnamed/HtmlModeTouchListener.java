/*
 * Touch handler for the HTML-mode back control. Dragging moves the touched view vertically
 * together with the hide button. A tap either goes back in the WebView or, when there is no
 * history, asks whether to exit. The drag state (last touch Y, moved and touch-down) is stored on
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.HtmlModeActivity;
import cn.zhui.client3493016.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
	final HtmlModeInitTask owner;

	HtmlModeTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(this.owner.owner.activity, true);
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Offset from the last applied position, using raw screen Y. Moves within the 5-pixel
			// threshold are not committed, so small moves add up across events.
			int i = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);

			int left = v.getLeft();
			int right = v.getRight();
			int top = v.getTop() + i;
			int bottom = v.getBottom() + i;

			int left2 = HtmlModeActivity.getHideButton(this.owner.owner.activity).getLeft();
			int right2 = HtmlModeActivity.getHideButton(this.owner.owner.activity).getRight();

			if (HtmlModeActivity.isTouchDown(this.owner.owner.activity)
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {
				// Keeps the control within 0..maxBottom without changing its height. For example,
				// with height 80, a top of -12 becomes top 0 and bottom 80.
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}

				if (bottom > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(this.owner.owner.activity);
					top = bottom - v.getHeight();
				}

				v.layout(left, top, right, bottom);
				HtmlModeActivity.getHideButton(this.owner.owner.activity).layout(left2, top, right2,
						bottom);
				HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(this.owner.owner.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// After a drag, release only clears touch-down. A tap with back history goes back and
			// returns true to consume the event.
			if (HtmlModeActivity.isMoved(this.owner.owner.activity)) {
				HtmlModeActivity.setTouchDown(this.owner.owner.activity, false);
			} else if (this.owner.owner.activity.webView.canGoBack()) {
				result = true;
				this.owner.owner.activity.webView.goBack();
			} else
				new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.alertDialog)
						.setMessage(R.string.ExitWeiboConfirmQuestion)
						.setPositiveButton(R.string.ButtonConfirm,
								new ExitConfirmListener2(this))
						.setNegativeButton(R.string.ButtonCancel,
								new ContinueListener(this)).show();
			break;
		}
		return result;
	}
}
