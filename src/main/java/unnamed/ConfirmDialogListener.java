/*
 * Runs the order's second action after the user confirms. Before routing it completes the
 * parameters in place: the first item's id and order id go on the second action and the seller uid
 * on the first. Each is added only if its key is absent, so repeated confirmations do not append
 * twice.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopMyOrderView;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	private OrderOption2ClickListener parentItem;
	ConfirmDialogListener(OrderOption2ClickListener parentItem){
		this.parentItem = parentItem;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (((ActionItem) parentItem.group.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			((ActionItem) parentItem.group.actions.get(1)).actionParam += "&itemid=" + ((OrderItem) parentItem.group.items.get(0)).itemId;
		}
		if (((ActionItem) parentItem.group.actions.get(1)).actionParam.indexOf("OID") < 0) {
			((ActionItem) parentItem.group.actions.get(1)).actionParam += "&OID=" + ((OrderItem) parentItem.group.items.get(0)).orderId;
		}
		if (((ActionItem) parentItem.group.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			((ActionItem) parentItem.group.actions.get(0)).actionParam += "&toUID=" + parentItem.group.sellerUid;
		}
		((ActionItem) parentItem.group.actions.get(1)).confirmed = true;
		// For example "a=1" with item 5 and order 9 becomes "a=1&itemid=5&OID=9"; the action is
		// marked confirmed and routed with the order view's result listener.
		ActionRouter.navigate(parentItem.adapter.activity, (ActionItem) parentItem.group.actions.get(1), WeShopMyOrderView.getResultListener(parentItem.adapter.orderView));
	}

}
