/*
 * Shows the exception's message as an error on the detail page; the load task posts it to the
 * page's handler when loading throws.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {

    private OrderDetailLoadTask outer;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoadTask outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    /**
     * 实施错误提示操作
     */
    @Override
    public final void run() {
    	WeShopOrderDetailPage.showError(outer.page, WeShopOrderDetailPage.getActivity(outer.page), error.getMessage());
    }
}
