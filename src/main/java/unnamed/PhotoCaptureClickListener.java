/*
 * Starts the camera to add a photo to the album's selection. It checks the selection size,
 * requires mounted external storage, prepares a fixed capture file under the app's external files
 * folder, and launches an image-capture intent that writes to that file. The result returns to the
 * album activity with request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class PhotoCaptureClickListener implements View.OnClickListener {
    private PhotoGridAdapter adapter;

    PhotoCaptureClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Sizes below 10 are allowed. AlbumAdapter shows one fewer entry than the list holds, so
        // with 10 entries (9 shown) a tap plays the warning animation instead.
        if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() < 10) {
            String storageState = Environment.getExternalStorageState();
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if (storageState.equals("mounted")) {
                // The path is stored on the album view and read back below; every capture reuses
                // the same camera.jpg path.
                WeShopAlbumView.setCameraPath(this.adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView
                        .getActivity(this.adapter.albumView)
                        .getPackageName() + "/files/camera.jpg");
                File tmpfile = new File(WeShopAlbumView.getCameraPath(this.adapter.albumView));
                try {
                    // Missing parent folders and the empty file are created first; an IOException
                    // is only logged, and the camera still starts.
                    if (!tmpfile.exists()) {
                        tmpfile.getParentFile().mkdirs();
                        tmpfile.createNewFile();
                    }
                } catch (IOException e) {
                    ImageUrls.logError("ZhuiDebug", "Could not create file.", e);
                }
                ImageUrls.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.adapter.albumView));
                Uri uri = Uri.fromFile(tmpfile);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image
                // to that file.
                intent.putExtra("output", uri);
                WeShopAlbumView.getActivity(this.adapter.albumView).startActivityForResult(intent, 50001);
            } else {
                // Without mounted storage, a dialog shows a fixed message followed by the raw
                // storage state.
                new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.albumView)).setMessage(WeShopAlbumView.getActivity(this.adapter.albumView).getString(R.string.album_no_storage) + storageState).setCancelable(
                        true).create().show();
            }
            return;
        }
        WeShopAlbumView.getWarnView(this.adapter.albumView).startAnimation(WeShopAlbumView.getWarnAnimation(this.adapter.albumView));
    }
}
