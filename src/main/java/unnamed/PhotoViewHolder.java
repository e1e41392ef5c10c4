/*
 * Holds a photo grid cell's picture and its check mark image.
 */
package unnamed;

import android.widget.ImageView;

final class PhotoViewHolder {
	ImageView photo;
	ImageView check;

	PhotoViewHolder(PhotoGridAdapter adapter) {
	}
}
