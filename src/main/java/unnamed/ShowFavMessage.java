/*
 * Runs on the detail view's handler after a failed favourite request and shows the result's status
 * message through showMessage.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ShowFavMessage implements Runnable {
	private FavToggleTask owner;
	private FavResult result;

	ShowFavMessage(FavToggleTask favToggleTask, FavResult favResult) {
		owner = favToggleTask;
		result = favResult;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(owner.owner.view,
				WeShopDetailPageView.getActivity(owner.owner.view),
				result.status.message);
	}
}
