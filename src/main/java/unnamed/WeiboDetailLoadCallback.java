/*
 * Action callback that, when asked to refresh, reloads the detail page through its loadPage, using
 * the view's own activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

public final class WeiboDetailLoadCallback implements OnActionCallback {
    private WeiboDetailPageView detailView;
    public WeiboDetailLoadCallback(WeiboDetailPageView view)
    {
        detailView=view;
    }
    @Override
    public final void onRefreshView() {
        WeiboDetailPageView.loadPage(detailView, WeiboDetailPageView.getActivity(detailView));
    }
}
