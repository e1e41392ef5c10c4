/*
 * Touch listener for an HTML-mode view. When autoShowButtons is on and the show button is visible,
 * any touch swaps it for the back and hide buttons. Down and up events also give the view focus if
 * it lacks it. Returning false lets the view still handle the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.HtmlModeActivity;

final class HtmlModeFocusTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	HtmlModeFocusTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.owner.activity.pageData.autoShowButtons) {
			if (HtmlModeActivity.getShowButton(owner.owner.activity).getVisibility() == View.VISIBLE) {
				HtmlModeActivity.getShowButton(owner.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getBackButton(owner.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getHideButton(owner.owner.activity).setVisibility(View.VISIBLE);
			}
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
		}
		return false;
	} // onTouch
}
