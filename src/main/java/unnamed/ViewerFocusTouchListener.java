/*
 * Touch listener for the image viewer content. Any touch hides the action panel, and down and up
 * events give the view focus if it lacks it. Returning false leaves the event for the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.panel.hide();
		
    	switch(event.getAction()){
    	case MotionEvent.ACTION_DOWN:
    	case MotionEvent.ACTION_UP:
    		if(!v.hasFocus()){
    			v.requestFocus();
    		}
    		break;
    	}
    	
		return false;
	}
}
