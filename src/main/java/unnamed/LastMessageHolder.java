/*
 * Caches a last-message row's avatar, title, badge, summary and time views in the row's tag; the
 * constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

public final class LastMessageHolder
{
  ImageView avatar;
  TextView badgeView;
  TextView summaryView;
  TextView timeView;
  TextView titleView;

  LastMessageHolder(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
  }
}
