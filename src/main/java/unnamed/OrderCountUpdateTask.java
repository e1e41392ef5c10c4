/*
 * Runs on the handler that OrderCountTask posts to after a successful order count request. It
 * hides the loading view and fills the five order count badges from the response. Each badge
 * follows one rule: a count above zero shows the badge with that number, while zero or below hides
 * it with GONE, so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
	private OrderCountTask task;
	private OrderCountResponse response;

	OrderCountUpdateTask(OrderCountTask task, OrderCountResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		// The loading view is hidden first, whatever the counts turn out to be.
		WeShopUserInfoView.getLoadingView(task.view).setVisibility(View.GONE);
		if (response.payCount > 0) {
			WeShopUserInfoView.getPayCountView(task.view).setVisibility(View.VISIBLE);
			// Adding "" makes the count text; passing the int on its own would make setText read
			// it as a string resource id.
			WeShopUserInfoView.getPayCountView(task.view).setText(
					response.payCount + "");
		} else {
			WeShopUserInfoView.getPayCountView(task.view).setVisibility(View.GONE);
		}
		if (response.shipCount > 0) {
			WeShopUserInfoView.getShipCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getShipCountView(task.view).setText(
					response.shipCount + "");
		} else {
			WeShopUserInfoView.getShipCountView(task.view).setVisibility(View.GONE);
		}

		if (response.receiveCount > 0) {
			WeShopUserInfoView.getReceiveCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getReceiveCountView(task.view).setText(
					response.receiveCount + "");
		} else {
			WeShopUserInfoView.getReceiveCountView(task.view).setVisibility(View.GONE);
		}

		if (response.commentCount > 0) {
			WeShopUserInfoView.getCommentCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getCommentCountView(task.view).setText(
					response.commentCount + "");
		} else {
			WeShopUserInfoView.getCommentCountView(task.view).setVisibility(View.GONE);
		}
		
		if (response.refundCount > 0) {
			WeShopUserInfoView.getRefundCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundCountView(task.view).setText(
					response.refundCount + "");
		} else {
			WeShopUserInfoView.getRefundCountView(task.view).setVisibility(View.GONE);
		}
	}
}
