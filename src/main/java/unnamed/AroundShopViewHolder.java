/*
 * Holds the five views of one shop row, so the adapter looks them up once per inflated row rather
 * than on every bind.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundShopViewHolder
{
  RoundImageView photo;
  TextView discountText;
  TextView nameText;
  TextView hoursText;
  TextView distanceText;

  public AroundShopViewHolder(WeShopAroundView aroundView)
  {
  }
}
