/*
 * Finishes a camera capture for the album screen. The picture at the album view's camera path is
 * read, decoded at a reduced size, inserted into the media store and announced to the media
 * scanner. Its media id becomes a new entry at the front of the selection list, the count text and
 * selection adapter are refreshed, and the current album is reloaded and synced with the
 * selection. The progress dialog shown by ImagePickResultListener is dismissed on each path, and a
 * failure shows its message in a long toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client3493016.view.WeShopAlbumView;

import java.io.File;

final class CapturedPhotoRunnable
  implements Runnable
{
  private ImagePickResultListener resultListener;

  CapturedPhotoRunnable(ImagePickResultListener paramImagePickResultListener)
  {
    this.resultListener = paramImagePickResultListener;
  }

  public final void run()
  {
    Uri localUri;
    try
    {
      // If the capture path fails, the dialog closes, the user sees a toast and nothing else runs.
      localUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(this.resultListener.albumView)));
    }
    catch (Exception localException)
    {
      WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
      Toast.makeText(WeShopAlbumView.getActivity(this.resultListener.albumView), localException.getMessage(), Toast.LENGTH_LONG).show();
      localException.printStackTrace();
      localUri = null;
    }
    if (localUri != null)
    {
      try
      {
        ContentResolver localContentResolver = WeShopAlbumView.getActivity(this.resultListener.albumView).getContentResolver();
        byte[] arrayOfByte = WeShopAlbumView.readBytes(this.resultListener.albumView, localContentResolver.openInputStream(Uri.parse(localUri.toString())), 3500000);
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // An inSampleSize of n decodes at 1/n of the width and height: 9,000,000 bytes give 3,
        // 1,000,000 bytes give 2, and exactly 8388608 bytes keep the default.
        if (arrayOfByte.length > 8388608)
          localOptions.inSampleSize = 3;
        else if (arrayOfByte.length < 8388608)
          localOptions.inSampleSize = 2;
        else if (arrayOfByte.length < 4194304)
          localOptions.inSampleSize = 1;
        Bitmap localBitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length, localOptions);
        // Store the photo in the gallery and use its media id
        String str = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.resultListener.albumView).getContentResolver(), localBitmap, "", "")).getPath();
        // The path from the media store's returned URI is placed under the external storage
        // directory to form the file URI that is scanned and parsed below.
        Uri localMediaUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + str);
        WeShopAlbumView.getActivity(this.resultListener.albumView).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localMediaUri));
        // parseId reads the last path segment as the id; a segment that is not a number throws and
        // ends in the toast below.
        String localId = "" + ContentUris.parseId(localMediaUri);
        // The media store has written its copy by now, so the decoded bitmap is freed.
        localBitmap.recycle();
        AlbumItem localAlbumItem = new AlbumItem();
        localAlbumItem.id = localId;
        localAlbumItem.type = 1;
        localAlbumItem.status = 0;
        // Inserting at index 0 puts the new photo first, as a pick in the grid does, and the count
        // shown stays the list size minus one.
        WeShopAlbumView.getSelectedPics(this.resultListener.albumView).add(0, localAlbumItem);
        WeShopAlbumView.setSelectedCount(this.resultListener.albumView, WeShopAlbumView.getSelectedPics(this.resultListener.albumView).size() - 1);
        WeShopAlbumView.getCountText(this.resultListener.albumView).setText(WeShopAlbumView.getSelectedPics(this.resultListener.albumView).size() - 1 + "/9");
        WeShopAlbumView.getSelectedAdapter(this.resultListener.albumView).notifyDataSetChanged();
        // The album is reloaded so its ids include the inserted photo before its checked flags are
        // synced with the selection list.
        WeShopAlbumView.setAlbum(this.resultListener.albumView, WeShopAlbumView.loadAlbum(this.resultListener.albumView, WeShopAlbumView.getAlbumId(this.resultListener.albumView)));
        WeShopAlbumView.syncSelection(this.resultListener.albumView, WeShopAlbumView.getAlbum(this.resultListener.albumView), WeShopAlbumView.getSelectedPics(this.resultListener.albumView));
        WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
      }
      catch (Exception localException)
      {
        WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
        Toast.makeText(WeShopAlbumView.getActivity(this.resultListener.albumView), localException.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }
}
