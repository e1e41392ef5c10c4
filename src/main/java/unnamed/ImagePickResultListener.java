package unnamed;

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
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Handles only RESULT_OK (-1) for request 50001. The dialog shows first, then the photo work
    // is posted to the UI handler.
    if ((paramInt2 == -1) && (paramInt1 == 50001))
    {
      WeShopAlbumView.getProgressDialog(this.albumView).show();
      WeShopAlbumView.getHandler(this.albumView).post(new CapturedPhotoRunnable(this));
    }
  }
}
