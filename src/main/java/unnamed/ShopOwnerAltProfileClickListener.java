/*
 * Opens the home page for the shop's altUserId by building an ActionItem of type 200009 with
 * parameter &hpUid= plus that id. For example, 12 gives &hpUid=12.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了打开另一个用户主页点击事件的监听器类
 */
public final class ShopOwnerAltProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopOwnerAltProfileClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getPageData(this.detailView).shop.altUserId;
        //路由到相应用户的主页
        ActionRouter.route(WeShopDetailPageView.getActivity(this.detailView), actionItem, null);
    }
}
