/*
 * Posted by LoadLastTask when loading throws; shows the exception's message through the last-list
 * view's showError, using its base activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

final class LoadLastErrorTask
  implements Runnable
{
  private Exception error;
  private LoadLastTask task;

  LoadLastErrorTask(LoadLastTask paramLoadLastTask, Exception paramException)
  {
    this.task = paramLoadLastTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getBaseActivity(this.task.listView), this.error.getMessage());
  }
}
