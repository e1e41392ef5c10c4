/*
 * AsyncTask that resolves a server path to a full URL, downloads the image and sets it as the
 * view's background. On any failure the view is left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a background image into a view. */
final class ImageLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private Activity activity;
	private View view;
	private String url;

	ImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			// Width and height are read on the background thread; before layout both are 0.
			return HttpUtil.getBitmap(activity, ImageUrls.getImageUrl(activity, url, view.getWidth(), view.getHeight()));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
