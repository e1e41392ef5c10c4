/*
 * Holds one album row's cover image and title views so AlbumListAdapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopAlbumCoverView;

public final class AlbumViewHolder
{
  ImageView cover;
  TextView title;

  AlbumViewHolder(WeShopAlbumCoverView paramWeShopAlbumCoverView)
  {
  }
}
