/*
 * Fetches one page of twenty last-message summaries at the view's current page index; the scroll
 * and result listeners run it on a new thread. A result whose status reports no success is posted
 * to the handler as a LoadLastSuccessTask, and a successful one goes to onLastLoaded. An exception
 * is printed, clears the loading flag and posts a LoadLastErrorTask.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

public final class LoadLastTask
  implements Runnable
{
  final WeShopMessageLastListView listView;

  public LoadLastTask(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageLastListView.setLastResult(this.listView, ImageUrls.loadLastMessages(WeShopMessageLastListView.getBaseActivity(this.listView), 20, WeShopMessageLastListView.getPageIndex(this.listView)));
      if (!WeShopMessageLastListView.getLastResult(this.listView).status.success)
        WeShopMessageLastListView.getHandler(this.listView).post(new LoadLastSuccessTask(this));
      else
        WeShopMessageLastListView.onLastLoaded(this.listView);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopMessageLastListView.setLoading(this.listView, false);
      WeShopMessageLastListView.getHandler(this.listView).post(new LoadLastErrorTask(this, localException));
    }
  }
}
