/*
 * Caches a chat row's goods icon, avatar, text and time views in the row's tag; the constructor
 * argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class MessageHolder
{
  ImageView actionIcon;
  ImageView avatar;
  TextView contentView;
  TextView timeView;

  MessageHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }
}
