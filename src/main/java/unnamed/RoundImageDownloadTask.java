/*
 * ImageDownloadTask bound to a RoundImageView; it adds nothing else.
 */
package unnamed;

import cn.zhui.client3493016.component.RoundImageView;

final class RoundImageDownloadTask extends ImageDownloadTask {
	RoundImageDownloadTask(ImageLoader loader, RoundImageView imageView) {
		super(loader, imageView);
	}
}
