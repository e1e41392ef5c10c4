/*
 * Shows the status message of the order result; OrderLoadRunnable posts it when the server reports
 * no success.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMyOrderView;

final class OrderLoadSuccessRunnable implements Runnable {
	private OrderLoadRunnable task;

	OrderLoadSuccessRunnable(OrderLoadRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		WeShopMyOrderView.showMessage(task.orderView, WeShopMyOrderView.getActivity(task.orderView), WeShopMyOrderView.getOrderResult(task.orderView).status.message);
	}
	
}
