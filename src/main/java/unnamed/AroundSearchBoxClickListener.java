/*
 * A tap on the search box readies it for typing: the cursor shows, and the hint and search icon
 * are removed. The scroll and editor-action listeners restore them when the box is left empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundSearchBoxClickListener
  implements View.OnClickListener
{
  private WeShopAroundView aroundView;

  public AroundSearchBoxClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
    WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
  }
}
