package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements RefreshCallback {
    private WeiboDetailPageView detailView;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view)
    {
        detailView=view;
    }

    @Override
    public final void onRefresh() {
        // Passes the page result already stored on the view to the activity without loading again.
        WeiboDetailPageView.getActivity(detailView).onPageResult(WeiboDetailPageView.getPageResult(detailView));
    }
}
