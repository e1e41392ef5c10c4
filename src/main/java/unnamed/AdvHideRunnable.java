/*
 * On the UI thread, schedules the activity's hide runnable to run after the advert's duration,
 * which ends the advert display.
 */
package unnamed;

import cn.zhui.client3493016.PhoneGap;

final class AdvHideRunnable implements Runnable {
	private AdvPopupRunnable parent;

	AdvHideRunnable(AdvPopupRunnable parent) {
		super();
		this.parent=parent;
	}

	@Override
	public final void run() {
		parent.activity.handler.postDelayed(PhoneGap.getHideRunnable(parent.activity),
				parent.activity.advert.duration);
	}
}
