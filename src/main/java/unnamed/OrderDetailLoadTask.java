/*
 * Loads the order detail for the activity's page key on the calling thread and stores it on the
 * page. A response whose status is not successful posts a task that shows its status message, a
 * success calls showOrderDetail, and any exception is printed and posted to the error task.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {

	final WeShopOrderDetailPage page;

	/**
	 * 构造方法
	 * 
	 * @param page
	 */
	public OrderDetailLoadTask(WeShopOrderDetailPage page) {
		this.page = page;
	}

	/**
	 * 实施加载操作
	 */
	@Override
	public void run() {
		try {
			WeShopOrderDetailPage.setOrderDetail(page, ImageUrls.loadOrderDetail(
					WeShopOrderDetailPage.getActivity(page),
					WeShopOrderDetailPage.getActivity(page).pageInfo.key));
			// The detail is stored before the status is checked, so even a failed response
			// replaces the previous one.
			if (!WeShopOrderDetailPage.getOrderDetail(page).status.success) {
				WeShopOrderDetailPage.getHandler(page).post(
						new OrderDetailUpdateTask(this));
			} else {
				// showOrderDetail is called directly on this thread, not posted to the handler.
				page.showOrderDetail();
			}
		} catch (Exception error) {
			error.printStackTrace();
			WeShopOrderDetailPage.getHandler(page).post(
					new OrderDetailErrorTask(this, error));
		}
	}
}
