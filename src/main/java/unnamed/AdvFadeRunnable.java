/*
 * Fades the advert layout out over one second, hides it, and releases the show latch so the
 * waiting advert thread can go on to load the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3493016.PhoneGap;

public final class AdvFadeRunnable implements Runnable {
	private PhoneGap activity;
	
	public AdvFadeRunnable(PhoneGap activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation animation=new AlphaAnimation(1,0);
		animation.setDuration(1000);
		activity.advLayout.startAnimation(animation);
		activity.advLayout.setVisibility(View.GONE);
		PhoneGap.getShowLatch().countDown();
	}

}
