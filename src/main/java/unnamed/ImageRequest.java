/*
 * Record type for a download the executor refused; its constructor takes the loader, the task and
 * the arguments that the task would have run with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A download that the executor refused, kept in the loader's pending list. */
final class ImageRequest {
	ImageRequest(ImageLoader loader, ImageDownloadTask task, Context context, String url, Bitmap placeholder, int width, int height,
			String color, int shape) {
	}
}
