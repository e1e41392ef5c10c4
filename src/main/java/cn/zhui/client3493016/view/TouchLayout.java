/*
 * Opens or closes the slide menu on a rightward swipe over the screen content, without taking
 * touches away from the child views.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Holds a screen's content; a swipe to the right across it opens the slide menu while it is touchable. */
public class TouchLayout extends FrameLayout {
	private final BaseMenuBar menuBar;
	private boolean touchable;
	private float downX;

	public TouchLayout(Context context, BaseMenuBar menuBar) {
		super(context);
		this.menuBar = menuBar;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Children see the event first and their result is returned unchanged, so the swipe check
		// never blocks them.
		boolean handled = super.dispatchTouchEvent(event);
		// Lifting the finger more than a third of the width to the right of the press toggles the
		// menu. Example: width 900 gives 300, so a press at 100 and a lift at 450 (350 px) toggle
		// it.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downX = event.getX();
		else if (event.getAction() == MotionEvent.ACTION_UP && touchable && event.getX() - downX > getWidth() / 3)
			menuBar.toggle();
		return handled;
	}
}
