/*
 * Shows a loaded shop image by setting the result's bitmap on the image view that getShopImage
 * returns for the task's detail view. Because it changes a view, it has to run on the UI thread.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ShopImageShowTask implements Runnable {
	private ShopImageLoadTask task;
	private ImageResult result;

	ShopImageShowTask(ShopImageLoadTask task, ImageResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.getShopImage(task.detailView).setImageBitmap(result.bitmap);
	}
}
