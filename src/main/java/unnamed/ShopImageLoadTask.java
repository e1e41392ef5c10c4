/*
 * Fetches the shop image named by the detail page's shop image URL and hands a successful result
 * to ShopImageShowTask through the view's handler.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 加载商家图片类，该类实现了Runnable
 */
public final class ShopImageLoadTask implements Runnable {
    final WeShopDetailPageView detailView;

    public ShopImageLoadTask(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        try {
            ImageResult imageResult = ImageUrls.fetchShop(this.detailView.getContext(), WeShopDetailPageView.getPageData(this.detailView).shop.image.url);
            //操作失败
            if (!imageResult.status.success) {
                // A failed status is dropped silently, as is any exception, so the view keeps
                // whatever it showed before.
                return;
            } else {
                //交给界面线程处理结果
                WeShopDetailPageView.getHandler(this.detailView).post(new ShopImageShowTask(this, imageResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
