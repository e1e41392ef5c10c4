/*
 * Closes the album screen as a cancel: the activity gets result code 50000 with an empty Intent
 * and then finishes, so no picture list is returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.view.WeShopAlbumView;

public final class AlbumCancelListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumCancelListener(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  public final void onClick(View paramView)
  {
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, new Intent());
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
