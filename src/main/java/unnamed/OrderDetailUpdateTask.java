/*
 * Shows the status message of the page's stored order detail as an error; the load task posts it
 * when the loaded status is not successful.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

final class OrderDetailUpdateTask implements Runnable {

	private OrderDetailLoadTask outer;

	/**
	 * 构造方法
	 * 
	 * @param task
	 */
	OrderDetailUpdateTask(OrderDetailLoadTask task) {
		outer = task;
	}

	/**
	 * 显示加载失败的提示信息
	 */
	@Override
	public final void run() {
		WeShopOrderDetailPage.showError(outer.page,
				WeShopOrderDetailPage.getActivity(outer.page),
				WeShopOrderDetailPage.getOrderDetail(outer.page).status.message);
	}
}
