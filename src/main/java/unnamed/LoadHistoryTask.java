/*
 * Fetches one page of ten history messages for the view's conversation at the current page index;
 * ReloadClickListener2 runs it on its own thread. A result whose status reports no success is
 * posted to the view's handler as a HistoryLoadSuccessTask, and a successful one goes to
 * onHistoryLoaded. An exception clears the loading flag and posts a HistoryLoadErrorTask.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class LoadHistoryTask
  implements Runnable
{
  final WeShopMessageHistroyListView view;

  public LoadHistoryTask(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.setLoading(this.view, true);
    try
    {
      WeShopMessageHistroyListView.setHistoryResult(this.view, ImageUrls.loadMessageHistory(WeShopMessageHistroyListView.getBaseActivity(this.view), WeShopMessageHistroyListView.getConversation(this.view).conversationId, 10, WeShopMessageHistroyListView.getPageIndex(this.view)));
      if (!WeShopMessageHistroyListView.getHistoryResult(this.view).status.success)
        WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryLoadSuccessTask(this));
      else
        WeShopMessageHistroyListView.onHistoryLoaded(this.view);
    }
    catch (Exception localException)
    {
      WeShopMessageHistroyListView.setLoading(this.view, false);
      WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryLoadErrorTask(this, localException));
    }
  }
}
