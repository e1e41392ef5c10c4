/*
 * Wraps a downloaded bitmap with a status whose success flag is true exactly when the bitmap is
 * non-null.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageResult {
	public ActionResult status;
	public Bitmap bitmap;

	public ImageResult(Bitmap bitmap) {
		this.bitmap = bitmap;
		status = new ActionResult(null);
		status.success = bitmap != null;
	}
}
