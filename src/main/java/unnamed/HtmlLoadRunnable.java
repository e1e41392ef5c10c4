/*
 * Loads the HTML content of a detail page and hands the outcome back to its WeiboDetailPageView. A
 * run does nothing while the view reports it is already loading. On success the page is shown and
 * the progress dialog dismissed. A failed result is posted to the view's handler as a
 * HtmlResultRunnable, and an exception as a HtmlErrorRunnable.
 */
package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView detailView;
    public HtmlLoadRunnable(WeiboDetailPageView view)
    {
        detailView=view;
    }
    @Override
    public final void run() {
        if(!WeiboDetailPageView.isLoading(detailView))
        {
            WeiboDetailPageView.setLoading(detailView, true);
            ImageUrls.logDebug("AppDebug","StartLoadingHtml");
            try {
                // The fetch uses the type, id and param of the view's current action item. The
                // returned page result is stored on the view first, and the success check and
                // display below read it back from there.
                WeiboDetailPageView.setPageResult(detailView, ImageUrls.getContentShow(WeiboDetailPageView.getActivity(detailView),
                        WeiboDetailPageView.getActionItem(detailView).type, WeiboDetailPageView.getActionItem(detailView).actionId, "",
                        WeiboDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "",
                        200, WeiboDetailPageView.getActionItem(detailView), true));
                ImageUrls.logDebug("AppDebug","EndLoadingHtml");
                if(WeiboDetailPageView.getPageResult(detailView).result.success)
                {
                    WeiboDetailPageView.showPage(detailView, WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getPageResult(detailView).html);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                }
                else
                {
                    ActionResult result= WeiboDetailPageView.getPageResult(detailView).result;
                    // The failed result is handed to the view's handler, which runs
                    // HtmlResultRunnable to show the result's message.
                    WeiboDetailPageView.getHandler(detailView).post(new HtmlResultRunnable(this,result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The loading flag and the dialog are reset before the error is posted, so a later
                // run is not skipped by the check at the top.
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new HtmlErrorRunnable(this,e));
            }
        }
    }

}
