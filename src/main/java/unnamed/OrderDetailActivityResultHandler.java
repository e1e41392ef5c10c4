package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopOrderDetailPage;

/**
 * Receives results from other pages for the order detail page.
 */
public final class OrderDetailActivityResultHandler implements ActivityResultListener {

	final WeShopOrderDetailPage page;

	/**
	 * 构造方法
	 * 
	 * @param page
	 */
	public OrderDetailActivityResultHandler(WeShopOrderDetailPage page) {
		this.page = page;
	}

	/**
	 * 覆写方法,用于处理其它页面的操作结果
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the results of the pages it started (request 60234) are handled; the data is not read.
		if (requestCode == 60234) {
			new Thread(new OrderDetailPaymentTask(this, resultCode)).start();
		}
	}
}
