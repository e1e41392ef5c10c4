/*
 * Opens the tapped shop's details by running a shop detail task for the id of the shop at that
 * position in the view's list, with a new action item whose type is set to a fixed value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundShopItemClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 281;
    new ShopDetailTask(WeShopAroundView.getHostActivity(this.aroundView), actionItem, 1, ((ShopDetail)WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null).execute();
  }
}
