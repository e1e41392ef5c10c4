/*
 * Handles a tap on the history's load-more row. It shows the row's progress spinner, raises the
 * history page index and starts the load task on a new thread so the next page is fetched.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class ReloadClickListener2
  implements View.OnClickListener
{
  private MessageHistoryAdapter adapter;

  ReloadClickListener2(MessageHistoryAdapter paramMessageHistoryAdapter)
  {
    this.adapter = paramMessageHistoryAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    paramView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.increasePage(this.adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView)).start();
  }
}
