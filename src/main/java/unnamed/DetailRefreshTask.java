/*
 * Shows the status message of a CommentResult on the detail page view of the ReloadTask holder; it
 * changes nothing else.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class DetailRefreshTask implements Runnable {
    private ReloadTask holder;
    private CommentResult result;

    DetailRefreshTask(ReloadTask holder, CommentResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.holder.owner.view, WeShopDetailPageView.getActivity(this.holder.owner.view), this.result.status.message);
    }
}
