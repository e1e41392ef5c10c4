/*
 * Merges one loaded page of orders into the order list. New groups are appended to the view's
 * accumulated list. Page 1 builds a fresh adapter and attaches it to the list view, while later
 * pages point the existing adapter at the list and notify it. The loading flag is cleared even
 * when the page is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdateRunnable implements Runnable {
	private WeShopMyOrderView orderView;
	
	public OrderListUpdateRunnable(WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	@Override
	public void run() {
		WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
		if (WeShopMyOrderView.getOrderResult(orderView).orders.size() > 0) {
			for (OrderGroup group : (ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(orderView).orders) {
				WeShopMyOrderView.getOrders(orderView).add(group);
			}
			// 装载数据适配器
			if (WeShopMyOrderView.getPageIndex(orderView) > 1) {
				WeShopMyOrderView.getAdapter(orderView).items = WeShopMyOrderView.getOrders(orderView);
				WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(orderView, new OrderListAdapter(orderView, WeShopMyOrderView.getActivity(orderView), WeShopMyOrderView.getItemProvider(orderView),
						WeShopMyOrderView.getOrders(orderView)));
				WeShopMyOrderView.getListView(orderView).setAdapter(WeShopMyOrderView.getAdapter(orderView));
			}
		}
		WeShopMyOrderView.setLoading(orderView, false);

	}

}
