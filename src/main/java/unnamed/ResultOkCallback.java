/*
 * On confirm, sets result code 60235 on the history view's base activity; on that code
 * LastListResultListener clears and reloads the last-message list.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class ResultOkCallback
  implements ResultCallback
{
  private WeShopMessageHistroyListView messageHistoryView;

  public ResultOkCallback(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.messageHistoryView = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onConfirm()
  {
    WeShopMessageHistroyListView.getBaseActivity(this.messageHistoryView).setResult(60235);
  }
}
