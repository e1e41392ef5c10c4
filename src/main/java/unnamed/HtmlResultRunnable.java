/*
 * Runnable posted by HtmlLoadRunnable when a page load reports failure. When run, it makes the
 * owner's detail view show the result's message through the view's activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private ActionResult result;
    private HtmlLoadRunnable owner;
    HtmlResultRunnable(HtmlLoadRunnable owner, ActionResult result)
    {
        this.owner=owner;
        this.result=result;
    }
    @Override
    public final void run() {
        owner.detailView.showResultMessage(WeiboDetailPageView.getActivity(owner.detailView), result);

    }
}
