/*
 * Row click handler that reloads the list from page 1, using the clicked item's param as the
 * request's actionParam.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListView;

final class CListItemClickListener
  implements View.OnClickListener
{
  private ListItem item;
  private CListViewAdapter owner;

  CListItemClickListener(CListViewAdapter paramCListViewAdapter, ListItem paramListItem)
  {
    this.owner = paramCListViewAdapter;
    this.item = paramListItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListView.setPageIndex(this.owner.listView, 1);
    CListView.getRequestItem(this.owner.listView).actionParam = this.item.param;
    CListView.setRefreshing(this.owner.listView, true);
    CListView.showRefreshing(this.owner.listView);
    // The load task runs on a new thread, so the refreshing state is set and shown before the
    // thread starts.
    new Thread(CListView.getLoadTask(this.owner.listView)).start();
  }
}
