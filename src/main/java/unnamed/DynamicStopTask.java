/*
 * Posted to the handler to end the friend dynamic view's loading state when a fetch fails or
 * throws.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class DynamicStopTask implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicStopTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	public final void run() {
		WeShopFriendDynamicView.stopLoading(view);
	}
}
