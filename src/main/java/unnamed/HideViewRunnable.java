/*
 * Fades the HTML-mode activity's icon view with an alpha animation from fully opaque to
 * transparent over 1000 ms, then sets the view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3493016.HtmlModeActivity;

/**
 * 图标消失
 */
public final class HideViewRunnable implements Runnable {
	private HtmlModeActivity activity;
	  
	public HideViewRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(1000L);
		HtmlModeActivity.getIconView(activity).startAnimation(localAlphaAnimation);
		
		HtmlModeActivity.getIconView(activity).setVisibility(View.GONE);
	}
}
