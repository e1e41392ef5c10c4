/*
 * Posted to the UI thread by AdvPopupRunnable once the load latch opens, to prepare the activity's
 * content.
 */
package unnamed;

import cn.zhui.client3493016.PhoneGap;

final class AdvFinishRunnable implements Runnable {
	private AdvPopupRunnable parent;

	AdvFinishRunnable(AdvPopupRunnable parent) {
		super();
		this.parent=parent;
	}

	@Override
	public final void run() {
		PhoneGap.prepareContent(parent.activity);
	}
}
