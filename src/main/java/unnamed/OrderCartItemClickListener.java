/*
 * Opens the cart view's discount dialog for one item's group, passing the group id with that
 * group's promotion list and option list. The lists are looked up in the adapter's bound view at
 * click time, so changes made after the listener was created are seen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements View.OnClickListener {

	private OrderCartAdapter adapter;
	private OrderCartItem item;

	OrderCartItemClickListener(OrderCartAdapter cartAdapter, OrderCartItem orderCartItem) {
		this.adapter = cartAdapter;
		this.item = orderCartItem;
	}

	/**
	 * 覆写的实现方法
	 */
	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.showDiscountDialog(adapter.view, item.groupId, (List) adapter.view.promotionInfoMap.get(item.groupId),
				(ArrayList) adapter.view.specOptions.get(item.groupId));
	}
}
