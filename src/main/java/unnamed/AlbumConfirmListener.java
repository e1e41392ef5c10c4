/*
 * Closes the album screen as a confirm: the album view's selection list goes into the result
 * Intent under SelectedPics with result code 50000, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.view.WeShopAlbumView;

public final class AlbumConfirmListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumConfirmListener(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
    // The result code is the same as on cancel, so only the SelectedPics extra marks a confirm.
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, localIntent);
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
