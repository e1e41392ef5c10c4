/*
 * Footer "load more" click handler: it clears the list's refreshing flag, hides the footer's title
 * and loading views, shows the list's footer loading state and runs the shared load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListView;

final class CListLoadMoreListener
  implements View.OnClickListener
{
  private CListViewAdapter owner;

  CListLoadMoreListener(CListViewAdapter paramCListViewAdapter)
  {
    this.owner = paramCListViewAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListView.setRefreshing(this.owner.listView, false);
    paramView.findViewById(R.id.clist_item_title).setVisibility(View.GONE);
    paramView.findViewById(R.id.clist_item_loading).setVisibility(View.GONE);
    CListView.showFooterLoading(this.owner.listView);
    new Thread(CListView.getLoadTask(this.owner.listView)).start();
  }
}
