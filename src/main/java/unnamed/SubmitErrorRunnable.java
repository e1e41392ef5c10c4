/*
 * Shows the failed submit result's status message on the cart view. It reaches the view through
 * SubmitOrderRunnable, SubmitOrderStartRunnable and SubmitOrderClickListener, and
 * SubmitOrderRunnable posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderCartView;

final class SubmitErrorRunnable implements Runnable {

	private SubmitOrderRunnable submitTask;
	private SubmitOrderResult result;
	SubmitErrorRunnable (SubmitOrderRunnable submitTask, SubmitOrderResult result){
		this.submitTask = submitTask;
		this.result = result;
	}
	@Override
	public void run() {
		WeShopOrderCartView.showMessage(submitTask.submitTask.clickListener.cartView, WeShopOrderCartView.getActivity(submitTask.submitTask.clickListener.cartView),
				result.status.message);
	}
	
}
