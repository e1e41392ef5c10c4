/*
 * Per-cell click handler for ImageGridAdapter. It builds an ActionItem of type 200009 that carries
 * the item's user id in actionParam, and routes it through ActionRouter from the detail view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ImageItemClickListener implements View.OnClickListener {

    ImageItemClickListener(ImageGridAdapter adapter, FavItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A new ActionItem is built on each click, and only type and actionParam are set.
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        StringBuilder builder = new StringBuilder();
        // item.userId is appended as is, with no URL encoding, after a leading "&hpUid=".
        actionItem.actionParam = builder.append("&hpUid=").append(item.userId).toString();
        ActionRouter.route(WeShopDetailPageView.getActivity(adapter.detailView), actionItem, null);
    }

    private ImageGridAdapter adapter;
    private FavItem item;
}
