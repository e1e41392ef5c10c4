/*
 * Posted by LoadLastTask when the result's status reports no success; shows that status message
 * through the last-list view's showError.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

final class LoadLastSuccessTask
  implements Runnable
{
  private LoadLastTask task;

  LoadLastSuccessTask(LoadLastTask paramLoadLastTask)
  {
    this.task = paramLoadLastTask;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getBaseActivity(this.task.listView), WeShopMessageLastListView.getLastResult(this.task.listView).status.message);
  }
}
