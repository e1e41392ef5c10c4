/*
 * Lets the user drag a toolbar and its companion menu vertically together, clamped to the screen.
 * A touch that never moves the toolbar acts as a back tap. The view's shared fields record the
 * last touch Y, whether dragging is allowed, and whether a move happened, and they carry state
 * from down through move to up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {

	private ContentShowView contentView;
	public ToolbarTouchListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final boolean onTouch(final View arg0, final MotionEvent arg1) {

		switch (arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is used, so moving the view does not shift the reference point.
			contentView.webviewtool_y = (int) arg1.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE: // 捕获手指触摸移动动作
			int tempY = (int) arg1.getRawY();
			// The left and right edges stay fixed while dragging.
			int left = arg0.getLeft();
			int menuLeft = contentView.menu.getLeft();
			int toph = tempY - contentView.webviewtool_y + arg0.getTop();
			int right = arg0.getRight();
			int menuRight = contentView.menu.getRight();
			int bottomh = tempY - contentView.webviewtool_y + arg0.getBottom();

			// Moves of 5px or less are ignored as jitter; for example, last Y 100, new Y 110 and
			// top 50 give a new top of 60, a 10px move.
			if (contentView.canscroll && (Math.abs(toph - arg0.getTop()) > 5
					|| Math.abs(bottomh - arg0.getBottom()) > 5)) {
				// Clamping the top to 0 or the bottom to screenHeight keeps the full toolbar
				// height on screen.
				if (toph < 0) {
					toph = 0;
					bottomh = toph + arg0.getHeight();
				}
				if (bottomh > contentView.screenHeight) {
					bottomh = contentView.screenHeight;
					toph = bottomh - arg0.getHeight();
				}
				arg0.layout(left, toph, right, bottomh); // 修改显示方框的位置
				contentView.menu.layout(menuLeft, toph, menuRight, bottomh); // 修改显示方框的位置
				// The reference point is reset after each applied move, so each move event adds
				// only its own delta.
				contentView.webviewtool_y = (int) arg1.getRawY();
				contentView.change = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// With no drag, the touch behaves like the back button: go back if history has an
			// earlier entry, else finish the activity.
			if (!contentView.change) {
				// 知否可返回
				if (contentView.historyback.size() > 1) {
					contentView.back();

				} else {
					contentView.context.finish();
				}
			}
			contentView.canscroll = false;
			break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

}
