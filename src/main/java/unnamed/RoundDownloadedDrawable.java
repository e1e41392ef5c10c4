/*
 * DownloadedDrawable for round images; getTask narrows the inherited task to
 * RoundImageDownloadTask, the type the constructor takes.
 */
package unnamed;

import android.graphics.Bitmap;

final class RoundDownloadedDrawable extends DownloadedDrawable {
	RoundDownloadedDrawable(Bitmap placeholder, RoundImageDownloadTask task) {
		super(placeholder, task);
	}

	@Override
	RoundImageDownloadTask getTask() {
		return (RoundImageDownloadTask) super.getTask();
	}
}
