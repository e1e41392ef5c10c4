/*
 * Posted by LoadHistoryTask when loading throws; shows the exception's message through the history
 * view's showError, using its base activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorTask
  implements Runnable
{
  private Exception error;
  private LoadHistoryTask task;

  HistoryLoadErrorTask(LoadHistoryTask paramLoadHistoryTask, Exception paramException)
  {
    this.task = paramLoadHistoryTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getBaseActivity(this.task.view), this.error.getMessage());
  }
}
