/*
 * Runnable that, when run, marks the application inactive by passing false to
 * MyApplication.setActive.
 */
package unnamed;

import cn.zhui.client3493016.MyApplication;

public final class DelayedInitTask implements Runnable {
	private MyApplication application;
	
	public DelayedInitTask(MyApplication application) {
		this.application = application;
	}
	
	@Override
	public final void run() {
		MyApplication.setActive(application, false);
	};
}
