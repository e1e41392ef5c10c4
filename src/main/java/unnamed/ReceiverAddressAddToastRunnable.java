package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

/**
 * Shows the fixed empty-city-list message from a string resource.
 */
final class ReceiverAddressAddToastRunnable implements Runnable {

	private ReceiverAddressAddNoCityRunnable handler;
	
	ReceiverAddressAddToastRunnable(ReceiverAddressAddNoCityRunnable handler) {
        super();
        this.handler = handler;
    }

	@Override
	public final void run() {
		// The message text is read from resources at run time.
		WeShopReceiverAddressAddView.showMessage(handler.task.outer.view, WeShopReceiverAddressAddView.getActivity(handler.task.outer.view),
				handler.task.outer.view.getResources().getString(R.string.no_region));
	}
	
}
