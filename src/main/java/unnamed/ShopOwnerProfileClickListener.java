/*
 * Opens the home page for the shop's userId. The ActionItem has type 200009 and the parameter
 * &hpUid= plus the id, which is read from the page data at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了打开商家用户主页点击事件的监听器类
 */
public final class ShopOwnerProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopOwnerProfileClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        //要打开的页面类型
        actionItem.type = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getPageData(this.detailView).shop.userId;
        //路由到相应用户的主页
        ActionRouter.route(WeShopDetailPageView.getActivity(this.detailView), actionItem, null);
    }
}
