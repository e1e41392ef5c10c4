/*
 * Hides the image viewer's action panel on any touch. It returns false so the touched view still
 * receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		activity.panel.hide();
		
		return false;
	}
}
