/*
 * Lets an image view hold a placeholder bitmap together with the download that will replace it, so
 * code that has only the view can reach that task through getTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The placeholder that a view shows while its download runs; it knows that download. */
class DownloadedDrawable extends BitmapDrawable {
	private final ImageDownloadTask task;

	DownloadedDrawable(Bitmap placeholder, ImageDownloadTask task) {
		super(placeholder);
		this.task = task;
	}

	ImageDownloadTask getTask() {
		return task;
	}
}
