/*
 * Reacts to a finished camera capture for the album view: only RESULT_OK with request code 50001
 * shows the progress dialog and posts CapturedPhotoRunnable to the album view's handler, and the
 * runnable dismisses the dialog when it is done.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3493016.view.WeShopAlbumView;

public final class ImagePickResultListener
  implements ActivityResultListener
{
  final WeShopAlbumView albumView;

  public ImagePickResultListener(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent)
  {
    if ((resultCode == Activity.RESULT_OK) && (requestCode == 50001))
    {
      WeShopAlbumView.getProgressDialog(this.albumView).show();
      WeShopAlbumView.getHandler(this.albumView).post(new CapturedPhotoRunnable(this));
    }
  }
}
