/*
 * Shows the caught exception's message through the order view; OrderLoadRunnable posts it to the
 * view's handler after a failed load.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {

	private OrderLoadRunnable task;
	private Exception error;
	OrderLoadErrorRunnable(OrderLoadRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		WeShopMyOrderView.showMessage(task.orderView, WeShopMyOrderView.getActivity(task.orderView), error.getMessage());
	}
	
}
