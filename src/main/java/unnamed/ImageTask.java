/*
 * Saves the viewer's image. doInBackground resolves the source id to a URL, downloads the bitmap
 * and writes it as a PNG under the app's external pictures folder. onPostExecute shows a long
 * toast with the saved path, or a failure message when the path is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client3493016.ImageViewerActivity;
import cn.zhui.client3493016.R;

/** Exports the viewer's image: saves it as a PNG in the app's pictures folder and tells where. */
final class ImageTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String sourceId;

	ImageTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			String url = ImageUrls.getImageUrl(activity, sourceId, 0, 0);
			Bitmap bitmap = HttpUtil.getBitmap(activity, url);
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + DensityUtil.hash(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// A bitmap that fails to decode is null, so compress throws and the catch turns it
			// into the failure toast.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object path) {
		Toast.makeText(activity, path == null ? activity.getString(R.string.image_save_failed)
				: activity.getString(R.string.image_saved, path), Toast.LENGTH_LONG).show();
	}
}
