/*
 * Fetches one page of 20 orders for MyApplication.userId at the view's current page index, marking
 * the view as loading meanwhile. A failed status or an exception clears the flag and posts a
 * message runnable. A successful result goes to onOrdersLoaded with the flag still set.
 */
package unnamed;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.view.WeShopMyOrderView;

public final class OrderLoadRunnable implements Runnable {
	final WeShopMyOrderView orderView;

	public OrderLoadRunnable(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public void run() {
		WeShopMyOrderView.setLoading(orderView, true);
		try {
			WeShopMyOrderView.setOrderResult(orderView, ImageUrls.loadMyOrders(WeShopMyOrderView.getActivity(orderView),
					MyApplication.userId, 20, WeShopMyOrderView.getPageIndex(orderView)));
			if (!WeShopMyOrderView.getOrderResult(orderView).status.success) {
				WeShopMyOrderView.setLoading(orderView, false);
				WeShopMyOrderView.getHandler(orderView).post(new OrderLoadSuccessRunnable(this));
			} else {
				WeShopMyOrderView.onOrdersLoaded(orderView);
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(orderView, false);
			WeShopMyOrderView.getHandler(orderView).post(new OrderLoadErrorRunnable(this, e));
		}
	}
}
