/*
 * Tracks the menu hide animation on the menu bar. It sets the animating flag when the animation
 * starts, and when it ends it marks the menu not visible and clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3493016.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuVisible(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}
}
