/*
 * Loads the next page of the last-message list when scrolling reaches the bottom.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

import android.view.View;

public final class LastListScrollListener
  implements ScrollListener
{
  private WeShopMessageLastListView listView;

  public LastListScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // This fires only when the list is longer than the screen and its last row is visible, e.g.
    // first 15 + visible 5 == total 20. A list that fits on screen never pages.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount))
    {
      if ((WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) && (!WeShopMessageLastListView.isLoading(this.listView)))
      {
        // The page index is raised before the thread starts so the load task fetches the new page;
        // the loading flag stops a second start while one load runs.
        WeShopMessageLastListView.increasePage(this.listView);
        WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
        new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
      }
    }
  }
}
