package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class CancelTasksCallback implements Cancellable {
	private WeShopDetailPageView view;

	public CancelTasksCallback(WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Either task, and the pictures' scroll thread, may be absent. cancel(true) also asks a running
	 * task to be interrupted; the scroll thread ends when it is interrupted.
	 */
	@Override
	public final void cancel() {
		if (WeShopDetailPageView.getDetailTask(view) != null)
			WeShopDetailPageView.getDetailTask(view).cancel(true);
		if (WeShopDetailPageView.getLoginTask(view) != null)
			WeShopDetailPageView.getLoginTask(view).cancel(true);
		if (WeShopDetailPageView.getScrollThread(view) != null)
			WeShopDetailPageView.getScrollThread(view).interrupt();
	}

}
