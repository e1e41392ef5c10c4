/*
 * Loads the next page of the order list when scrolling reaches the bottom, with one extra guard
 * against repeated triggers.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMyOrderView;

import android.view.View;

public final class OrderListScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView listView;

  public OrderListScrollListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.listView = paramWeShopMyOrderView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // lastFirstVisible blocks repeats: another scroll event at the same first row, e.g. 15 after
    // 15, is ignored. The new value is recorded even when no load starts.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopMyOrderView.getLastFirstVisible(this.listView)))
    {
      WeShopMyOrderView.setLastFirstVisible(this.listView, firstVisibleItem);
      if ((WeShopMyOrderView.getPageIndex(this.listView) < WeShopMyOrderView.getPageCount(this.listView)) && (!WeShopMyOrderView.isLoading(this.listView)))
      {
        // The page index is raised before the thread starts so the load task fetches the new page.
        WeShopMyOrderView.increasePage(this.listView);
        WeShopMyOrderView.getFooterView(this.listView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.listView)).start();
      }
    }
  }
}
