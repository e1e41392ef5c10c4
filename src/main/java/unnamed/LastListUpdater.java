/*
 * Applies a loaded page of last-message summaries. It hides the footer and appends each summary to
 * the view's message list. On later pages it notifies the existing adapter; on page 1 it builds a
 * LastMessageAdapter over that list and sets it on the list view. An empty page only hides the
 * footer.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

import java.util.List;

import android.view.View;

public final class LastListUpdater
  implements Runnable
{
  private WeShopMessageLastListView listView;

  public LastListUpdater(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
    if (WeShopMessageLastListView.getLastResult(this.listView).items.size() > 0)
    {
      for (MessageSummary localMessageSummary : (List<MessageSummary>)WeShopMessageLastListView.getLastResult(this.listView).items)
      {
        WeShopMessageLastListView.getMessages(this.listView).add(localMessageSummary);
      }
      if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
      {
        WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
      }
      else
      {
        // The new adapter keeps a reference to the same message list, so later pages appended here
        // appear after notifyDataSetChanged.
        WeShopMessageLastListView.setAdapter(this.listView, new LastMessageAdapter(this.listView, WeShopMessageLastListView.getBaseActivity(this.listView), WeShopMessageLastListView.getItemProvider(this.listView), WeShopMessageLastListView.getMessages(this.listView)));
        WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
      }
    }
  }
}
