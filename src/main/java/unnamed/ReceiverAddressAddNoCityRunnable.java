/*
 * Posted when the city list is empty. When it runs, it posts a further runnable that shows the
 * no-region message, so the message appears one handler message later.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddNoCityRunnable implements Runnable {

	final ReceiverAddressAddCityTask task;
	
    ReceiverAddressAddNoCityRunnable(ReceiverAddressAddCityTask task) {
        super();
        this.task = task;
    }

	@Override
	public final void run() {
	    WeShopReceiverAddressAddView.getHandler(task.outer.view).post(new ReceiverAddressAddToastRunnable(this));
	}
}
