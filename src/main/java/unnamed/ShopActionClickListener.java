/*
 * Routes to the shop's actionUrl from the detail page data, but only while the network check
 * passes; without a connection the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 联网时路由到商家对应页面的监听器类
 */
public final class ShopActionClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopActionClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.detailView))) {
            //路由到商家对应的页面
            ActionRouter.route(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getPageData(this.detailView).shop.actionUrl, null);
        }
    }
}
