/*
 * Shows a failed logistics result's status message as an error on the view, using the view's base
 * activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopLogisticView;

final class LogisticPostTask implements Runnable {
	private LogisticLoadTask task;

	LogisticPostTask(LogisticLoadTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopLogisticView.showError(task.host.parent.view, WeShopLogisticView.getBaseActivity(task.host.parent.view), task.response.status.message);
	}
}
