/*
 * Shows the failed ActionResult's message through ActionRouter.showMessage, on the activity of the
 * view behind the submit task's listener.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopReceiverAddressDetailView;

/** Shows why the address could not be made the default. */
final class ReceiverAddressDetailFailRunnable implements Runnable {
	private ReceiverAddressDetailSubmitTask task;
	private ActionResult result;

	ReceiverAddressDetailFailRunnable(ReceiverAddressDetailSubmitTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		ActionRouter.showMessage(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, result);
	}
}
