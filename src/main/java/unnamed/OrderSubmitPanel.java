/*
 * Runs on a background thread: it requests WsOrderSubmitInfo with the view's item query plus the
 * chosen DiscountID, parses the answer, then posts to the view's handler. There the goods are
 * shown on success, and OrderSubmitRefreshTask runs with the answer either way.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

/** Has the server work out the order's amounts for its quantity and discount, then shows them. */
public final class OrderSubmitPanel implements Runnable {
	final OrderSubmitDiscountClickListener owner;
	private int discountId;

	public OrderSubmitPanel(OrderSubmitDiscountClickListener owner, int discountId) {
		this.owner = owner;
		this.discountId = discountId;
	}

	public void run() {
		try {
			final OrderSubmitResponse response = new OrderSubmitResponse(HttpUtil.request(WeShopOrderSubmitView.getActivity(owner.view),
					ImageUrls.shopUrl(WeShopOrderSubmitView.getActivity(owner.view), "/weshop/order/WsOrderSubmitInfo",
							WeShopOrderSubmitView.getItemQuery(owner.view) + "&DiscountID=" + discountId),
					0, true, false));
			WeShopOrderSubmitView.getHandler(owner.view).post(new Runnable() {
				public void run() {
					if (response.status.success)
						WeShopOrderSubmitView.showGoods(owner.view, response);
					new OrderSubmitRefreshTask(OrderSubmitPanel.this, response).run();
				}
			});
		} catch (Exception e) {
			// A failed request or parse is only printed; nothing is posted, so the screen keeps
			// its old amounts.
			e.printStackTrace();
		}
	}
}
