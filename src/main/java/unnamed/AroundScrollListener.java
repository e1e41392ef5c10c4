/*
 * Scroll callback for the shop list. It hides the search cursor while the list moves and starts
 * loading the next page when the last row comes into view. Paging state, the loading flag and the
 * last handled index live in the view and are read and written through its static accessors.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundView;

import android.view.View;

public final class AroundScrollListener
  implements ScrollListener
{
  private WeShopAroundView aroundView;

  public AroundScrollListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    ImageUrls.logDebug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getListener(this.aroundView).getScrollState());
    // Any scroll state above idle counts as moving, and an empty search box then gets its hint and
    // icon back.
    if (WeShopAroundView.getListener(this.aroundView).getScrollState() > SCROLL_STATE_IDLE)
    {
      WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopAroundView.getLastVisibleIndex(this.aroundView)))
    {
      // Recording the first visible index keeps repeated callbacks at the same position from
      // starting a second load. For example, with 10 rows and 4 visible, only the first call with
      // firstVisibleItem 6 gets here.
      WeShopAroundView.setLastVisibleIndex(this.aroundView, firstVisibleItem);
      // No load starts on the last page or while a load is running; for example, on page 3 of 3
      // nothing happens.
      if ((WeShopAroundView.getPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) && (!WeShopAroundView.isLoading(this.aroundView)))
      {
        WeShopAroundView.setRefreshing(this.aroundView, false);
        WeShopAroundView.nextPage(this.aroundView);
        new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
      }
    }
  }
}
