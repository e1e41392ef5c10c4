/*
 * Holds the name label of one filter row, so the adapter can refill the row without looking the
 * label up again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundFilterViewHolder
{
  TextView labelText;

  public AroundFilterViewHolder(WeShopAroundView aroundView)
  {
  }
}
