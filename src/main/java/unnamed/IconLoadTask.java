/*
 * Loads the HTML-mode icon in the background. It takes a cached PNG from app-private storage, or
 * downloads the image, scales it to 60% of the screen width and caches it. On success the bitmap
 * is set on the ImageView and the icon is marked loaded. The shared icon latch is counted down
 * whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3493016.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadIcon((String[]) paramArrayOfObject);
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		Bitmap localBitmap = (Bitmap) paramObject;
		if (localBitmap != null) {
			this.imageView.setImageBitmap(localBitmap);

			// A click handler is attached only when the icon's clickType is 0.
			if (activity.pageData.icon.clickType == 0) {
				this.imageView
						.setOnClickListener(new IconClickListener(this));
			}

			HtmlModeActivity.setIconLoaded(this.activity, true);
		}

		HtmlModeActivity.getIconLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	/**
	 * Takes the image URL as its first argument. Any exception, including a failed download, is
	 * printed, and the method returns null or any bitmap already built.
	 */
	private Bitmap loadIcon(String... paramVarArgs) {
		Bitmap bitmap = null;
		try {
			String str = paramVarArgs[0];

			// The cache file name comes from a hash of the URL, so each URL maps to its own cached
			// file.
			String iconFile = "ZHUI_ICONCACHE_"
					+ DensityUtil.hash(str) + ".png";

			if (this.activity.getFileStreamPath(iconFile).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(iconFile).getAbsolutePath());
			} else {
				Bitmap httpBitmap = HttpUtil
						.getBitmap(this.context, str);

				int i = httpBitmap.getHeight();
				int j = httpBitmap.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int x = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Height keeps the aspect ratio. For example, a 200x100 source on a
				// 1080-pixel-wide screen gives x = 648 and y = 100*648/200 = 324.
				int y = (i * x) / j;

				bitmap = Bitmap.createScaledBitmap(httpBitmap, x, y, true);
				httpBitmap.recycle();

				FileOutputStream localFileOutputStream = this.activity
						.openFileOutput(iconFile, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90,
						localFileOutputStream);

				localFileOutputStream.close();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return bitmap;
	}
}
