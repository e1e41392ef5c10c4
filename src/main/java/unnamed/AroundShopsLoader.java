/*
 * Background task that fetches one page of nearby shops and appends them to the view's shop list.
 * It asks for the current page with the keyword and the selected filter's id, or 0 when no filter
 * is chosen. On success it copies the paging data and shops into the view, then hands off through
 * onShopsLoaded. On an exception it steps the page back, clears the loading flag and shows a
 * failure message on the UI thread.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundShopsLoader
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsLoader(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void run()
  {
    int i = 0;
    // The flag is set before the request, so the scroll listener starts no second load in the
    // meantime. This method clears it only on the exception path.
    WeShopAroundView.setLoading(this.aroundView, true);
    try
    {
      if (WeShopAroundView.getSelectedFilter(this.aroundView) != null)
      {
        WeShopAroundView.setResult(this.aroundView, ImageUrls.fetchAroundShops(WeShopAroundView.getHostActivity(this.aroundView), WeShopAroundView.getSelectedFilter(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
      }
      else
      {
        WeShopAroundView.setResult(this.aroundView, ImageUrls.fetchAroundShops(WeShopAroundView.getHostActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
      }
      if (WeShopAroundView.getResult(this.aroundView).status.success)
      {
        // Paging is optional, as in AroundShopsUpdater. Without it, the page and page count stay.
        if (WeShopAroundView.getResult(this.aroundView).paging != null)
        {
          WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.page);
          WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
        }
        if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0))
        {
          // Shops are appended, not replaced; the filter, search and text listeners clear the list
          // before a fresh search.
          for (; i < WeShopAroundView.getResult(this.aroundView).shops.size(); i++)
          {
            WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getResult(this.aroundView).shops.get(i));
          }
        }
      }
      // Reached after a failed status too, so handling that failure is left to this call.
      WeShopAroundView.onShopsLoaded(this.aroundView);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // The failed page is asked for again by the next scroll, and the user is told that it failed.
      WeShopAroundView.previousPage(this.aroundView);
      WeShopAroundView.setLoading(this.aroundView, false);
      WeShopAroundView.getHostActivity(this.aroundView).runOnUiThread(new Runnable() {
        public void run() {
          WeShopAroundView.showMessage(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getHostActivity(aroundView).getString(R.string.ProcessFailedError));
        }
      });
    }
  }
}
