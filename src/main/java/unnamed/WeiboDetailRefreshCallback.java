/*
 * Callback that, when called, passes the page result stored on the detail view to its activity's
 * showContentInfo for display.
 */
package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements Callback {
    private WeiboDetailPageView detailView;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view)
    {
        detailView=view;
    }

    @Override
    public final void call() {
        WeiboDetailPageView.getActivity(detailView).showContentInfo(WeiboDetailPageView.getPageResult(detailView));
    }
}
