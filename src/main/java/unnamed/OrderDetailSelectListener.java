/*
 * On click, disables the second action of the page's current order detail, then routes that same
 * action; the detail is read at click time and must hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

public final class OrderDetailSelectListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    public OrderDetailSelectListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    /**
     * 覆写方法，执行第二个操作项
     */
    @Override
    public final void onClick(View v) {
        ((ActionItem) (WeShopOrderDetailPage.getOrderDetail(page).actions.get(1))).enabled = false;
    	// The flag is set first, so the router receives the item already disabled.
    	ActionRouter.route(WeShopOrderDetailPage.getActivity(page), (ActionItem) (WeShopOrderDetailPage.getOrderDetail(page).actions.get(1)), null);
    }
}
