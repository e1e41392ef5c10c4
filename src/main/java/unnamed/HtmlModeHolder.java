/*
 * Holds the web app activity; init runs HtmlModeInitTask directly on the calling thread to wire up
 * the screen.
 */
package unnamed;

import cn.zhui.client3493016.HtmlModeActivity;

/** Sets up the web app screen: its buttons, its web view and the page. */
public final class HtmlModeHolder {
	public final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void init() {
		new HtmlModeInitTask(this).run();
	}
}
