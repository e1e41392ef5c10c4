package unnamed;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

final class OrderDetailPaymentTask implements Runnable {

	private OrderDetailActivityResultHandler outer;
	private int requestCode;

	/**
	 * The result code is kept in the field named requestCode.
	 */
	OrderDetailPaymentTask(OrderDetailActivityResultHandler outer, int resultCode) {
		this.outer = outer;
		this.requestCode = resultCode;
	}

	/**
	 * 实施刷新操作
	 */
	@Override
	public final void run() {
		// The reload runs on a new thread, using the page's own load task.
		if (requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(outer.page)).start();
		}
	}
}
