/*
 * Switches the shop list to the tapped filter and reloads it from the first page on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundFilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundFilterItemClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    WeShopAroundView.setSelectedFilter(this.aroundView, (FilterItem)WeShopAroundView.getFilters(this.aroundView).get(position));
    WeShopAroundView.getFilterPopup().dismiss();
    WeShopAroundView.setPage(this.aroundView, 1);
    // The list is cleared before the load starts, so the loader appends page 1 to an empty list
    // and not after shops from the previous filter.
    WeShopAroundView.getShops(this.aroundView).clear();
    WeShopAroundView.getFilterLabel(this.aroundView).setText(WeShopAroundView.getSelectedFilter(this.aroundView).name);
    new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
  }
}
