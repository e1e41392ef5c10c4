/*
 * Last step of the empty-city-list path. It shows the no_region string through the view's
 * showMessage, reaching the view through the no-city runnable, its task and the click listener.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddToastRunnable implements Runnable {

	private ReceiverAddressAddNoCityRunnable noCityRunnable;
	
	ReceiverAddressAddToastRunnable(ReceiverAddressAddNoCityRunnable noCityRunnable) {
        super();
        this.noCityRunnable = noCityRunnable;
    }

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(noCityRunnable.task.outer.view, WeShopReceiverAddressAddView.getActivity(noCityRunnable.task.outer.view),
				noCityRunnable.task.outer.view.getResources().getString(R.string.no_region));
	}
	
}
