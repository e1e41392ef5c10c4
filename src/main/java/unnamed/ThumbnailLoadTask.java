/*
 * Loads one picked picture in the background. doInBackground opens the image by its media id and
 * decodes a reduced copy. onPostExecute, on the UI thread, adds the picture to the view's groups,
 * stores the bitmap under its position and redraws the grid. A failed read is only logged, so that
 * picture is neither shown nor counted.
 */
package unnamed;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client3493016.view.WeShopEvaluationView;

import java.io.InputStream;

/**
 * Reads one picked picture from the device as a thumbnail; once it is read, the picture counts for
 * the evaluation under its media id.
 */
public final class ThumbnailLoadTask extends AsyncTask<Object, Void, Bitmap> {
	private WeShopEvaluationView view;
	private ThumbnailAdapter adapter;
	private int position;

	public ThumbnailLoadTask(WeShopEvaluationView view, int position) {
		this.view = view;
		// The adapter is captured now, so onPostExecute can tell whether the view has replaced it
		// since.
		this.adapter = WeShopEvaluationView.getThumbnailAdapter(view);
		this.position = position;
	}

	protected Bitmap doInBackground(Object... params) {
		try {
			InputStream in = WeShopEvaluationView.getActivity(view).getContentResolver().openInputStream(ContentUris.withAppendedId(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(adapter.getItem(position).id)));
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 4 keeps one pixel in four along each side: a 4000 by 3000 photo decodes
			// to 1000 by 750, a sixteenth of the memory.
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			ImageUrls.logError("ZhuiDebug", "Could not read picture " + adapter.getItem(position).id, e);
			return null;
		}
	}

	protected void onPostExecute(Bitmap bitmap) {
		// A failed decode, or an adapter that is no longer the view's current one, drops the
		// result, so nothing is written at a stale position.
		if (bitmap == null || adapter != WeShopEvaluationView.getThumbnailAdapter(view))
			return;
		PicGroup group = new PicGroup();
		group.items.add(new PicItem(adapter.getItem(position).id));
		WeShopEvaluationView.getPicGroups(view).add(group);
		adapter.thumbnails.put(position, bitmap);
		adapter.notifyDataSetChanged();
	}
}
