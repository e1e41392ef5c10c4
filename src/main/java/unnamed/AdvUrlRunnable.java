/*
 * Final advert step on the UI thread: loads the URL passed in the launching intent's "url" extra
 * into the activity.
 */
package unnamed;

import cn.zhui.client3493016.PhoneGap;

final class AdvUrlRunnable implements Runnable {
	private AdvPopupRunnable parent;
	
	AdvUrlRunnable(AdvPopupRunnable parent) {
		super();
		this.parent=parent;
	}

	@Override
	public final void run() {
		String url=parent.activity.getIntent().getStringExtra("url");
		PhoneGap.loadUrl(parent.activity, url);
	}
}
