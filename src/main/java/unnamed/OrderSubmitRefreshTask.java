/*
 * Applies a submit response to the order submit page. On success it stores the response and, for
 * the fee and the discount in turn, replaces the old amount in the running total with the new one
 * and redraws the total; on failure it shows the status message.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

final class OrderSubmitRefreshTask implements Runnable {

    private OrderSubmitPanel parent;
    private OrderSubmitResponse response;

    OrderSubmitRefreshTask(OrderSubmitPanel panel, OrderSubmitResponse response) {
        this.parent = panel;
        this.response = response;
    }

    /**
     * 根据返回结果更新页面及总金额显示
     */
    @Override
    public final void run() {
        if (response.status.success) {
            WeShopOrderSubmitView.setResponse(parent.owner.view, response);
            // The fee is updated only when the response reports at least one fee and a selected
            // fee with non-empty amount text.
            if (response.feeInfo.count > 0 && response.feeInfo.selected != null && response.feeInfo.selected.amount != null && !response.feeInfo.selected.amount.equals("")) {
                // Taking out the old amount before adding the new keeps the total free of stale
                // values, e.g. total 100 with old fee 5 and new fee 8 gives 95, then 103, shown as
                // the symbol followed by "103.00".
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.view, WeShopOrderSubmitView.getFeeAmount(parent.owner.view));
                // The amount text must parse as a number, or parseDouble throws.
                WeShopOrderSubmitView.setFeeAmount(parent.owner.view, Double.parseDouble(response.feeInfo.selected.amount));
                WeShopOrderSubmitView.addToTotal(parent.owner.view, WeShopOrderSubmitView.getFeeAmount(parent.owner.view));
                WeShopOrderSubmitView.getTotalText(parent.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(parent.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(parent.owner.view)));
            }
            if (response.discountInfo != null && response.discountInfo.selected != null && !response.discountInfo.selected.amount.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.view, WeShopOrderSubmitView.getDiscountAmount(parent.owner.view));
                WeShopOrderSubmitView.setDiscountAmount(parent.owner.view, Double.parseDouble(response.discountInfo.selected.amount));
                // The discount amount is added as parsed, with the same swap of old for new as the
                // fee.
                WeShopOrderSubmitView.addToTotal(parent.owner.view, WeShopOrderSubmitView.getDiscountAmount(parent.owner.view));
                WeShopOrderSubmitView.getTotalText(parent.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(parent.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(parent.owner.view)));
            }
        } else {
            WeShopOrderSubmitView.showError(parent.owner.view, WeShopOrderSubmitView.getActivity(parent.owner.view), response.status.message);
        }
    }
}
