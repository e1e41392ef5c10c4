/*
 * Background half of the image loader. doInBackground gets the bitmap from the network or from the
 * device's media store, writes it as a PNG file and puts it in loader.memoryCache. onPostExecute
 * then shows it, or the failure image, on the view.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client3493016.R;

/**
 * Downloads an image into the loader's file and memory caches, then shows it, unless the view
 * has been given another image meanwhile. Run with (context, url, color, width, height, shape).
 */
class ImageDownloadTask extends AsyncTask {
	private final ImageLoader loader;
	private final ImageView imageView;
	/**
	 * Assigned from the parameters in doInBackground, so it holds nothing before the task starts.
	 */
	String url;

	ImageDownloadTask(ImageLoader loader, ImageView imageView) {
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = (Context) params[0];
		url = (String) params[1];
		try {
			// Shape 5: the url is the media id of a picture on the device.
			Bitmap bitmap = ((Integer) params[5]) == 5 ? BitmapFactory.decodeStream(context.getContentResolver().openInputStream(
					ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(url)))) : HttpUtil.getBitmap(context, url);
			// Written aside and then renamed, so that a reader never sees half a file.
			File cache = context.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(url));
			// The temporary name ends with the thread id, so two tasks writing the same url at
			// once use different files.
			File part = new File(cache.getPath() + "." + Thread.currentThread().getId());
			FileOutputStream out = new FileOutputStream(part);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			part.renameTo(cache);
			// The memory cache is shared with the loader and with other tasks, hence the lock.
			synchronized (loader.memoryCache) {
				loader.memoryCache.put(url, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object bitmap) {
		// A cancelled task, or a view that has since been handed to another task, keeps its
		// current image.
		if (isCancelled() || ImageLoader.currentTask(imageView) != this)
			return;
		if (bitmap == null)
			imageView.setImageResource(R.drawable.image_failed);
		else
			imageView.setImageBitmap((Bitmap) bitmap);
	}
}
