package unnamed;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

final class OrderDetailPaymentTask implements Runnable {

	private OrderDetailActivityResultHandler outer;
	private int resultCode;

	/**
	 * The result code of the page that closed; 60235 reloads the order.
	 */
	OrderDetailPaymentTask(OrderDetailActivityResultHandler outer, int resultCode) {
		this.outer = outer;
		this.resultCode = resultCode;
	}

	/**
	 * 实施刷新操作
	 */
	@Override
	public final void run() {
		// The reload runs on a new thread, using the page's own load task.
		if (resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(outer.page)).start();
		}
	}
}
