/*
 * Tracks the menu show animation. It sets the animating flag at the start, and only when the
 * animation ends does it mark the menu visible and clear the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3493016.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuVisible(this.menuBar, true);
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
