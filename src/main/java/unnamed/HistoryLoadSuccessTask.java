/*
 * Posted by LoadHistoryTask when the history result's status reports no success; shows that status
 * message through the history view's showError.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class HistoryLoadSuccessTask
  implements Runnable
{
  private LoadHistoryTask task;

  HistoryLoadSuccessTask(LoadHistoryTask paramLoadHistoryTask)
  {
    this.task = paramLoadHistoryTask;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getBaseActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message);
  }
}
