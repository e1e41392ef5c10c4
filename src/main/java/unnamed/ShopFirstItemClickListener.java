/*
 * Routes to the URL of the first shop item in the detail page data; shopItems must hold at least
 * one entry when clicked, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了相应商家详情的第一项点击事件的监听器类
 */
public final class ShopFirstItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopFirstItemClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        //路由到相应的页面
        ActionRouter.route(WeShopDetailPageView.getActivity(this.detailView), ((ShopItem) WeShopDetailPageView.getPageData(this.detailView).shopItems.get(0)).url, null);
    }
}
