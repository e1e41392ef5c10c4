/*
 * Routes to the shop's page with an ActionItem of type 200010 whose parameter carries the shop id
 * read at click time. For example, id 8 gives &shopId=8.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了相应商家商户点击事件的监听器类
 */
public final class ShopIdClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopIdClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200010;
        actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getPageData(this.detailView).shop.id;
        //路由到相应商家的相应商户的页面
        ActionRouter.route(WeShopDetailPageView.getActivity(this.detailView), actionItem, null);
    }
}
