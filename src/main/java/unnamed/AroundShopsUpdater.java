/*
 * Applies a loaded shop page to the list. On a successful result it copies paging, creates and
 * attaches the shop adapter the first time or refreshes it later, applies the result's page info
 * to the activity and clears the loading flag. On a failed status it steps the page back, clears
 * the flag and shows the status message.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundShopsUpdater
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsUpdater(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void run()
  {
    ImageUrls.logDebug("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
    // Reads the result that AroundShopsLoader stored, so it must run after a fetch has set it.
    if (WeShopAroundView.getResult(this.aroundView).status.success)
    {
      if (WeShopAroundView.getResult(this.aroundView).paging != null)
      {
        WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.page);
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
      }
      // The adapter wraps the view's own shop list, so later pages need only a notify, not a new
      // adapter.
      if (WeShopAroundView.getShopAdapter(this.aroundView) == null)
      {
        WeShopAroundView.setShopAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getHostActivity(this.aroundView), WeShopAroundView.getListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getShopListView(this.aroundView)));
        WeShopAroundView.getShopListView(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
      }
      else
      {
        WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
      }
      WeShopAroundView.getHostActivity(this.aroundView).applyPageInfo(WeShopAroundView.getResult(this.aroundView).pageInfo);
      // The loading flag is cleared on success, and after a failed status before its message.
      WeShopAroundView.setLoading(this.aroundView, false);
    }
    else
    {
      // The failed page is asked for again by the next scroll, as after AroundShopsLoader's exception.
      WeShopAroundView.previousPage(this.aroundView);
      WeShopAroundView.setLoading(this.aroundView, false);
      WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getHostActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
    }
  }
}
