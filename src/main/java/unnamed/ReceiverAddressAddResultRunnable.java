package unnamed;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

/**
 * Shows the failure message from a modify request, or of a request that could not be made.
 */
final class ReceiverAddressAddResultRunnable implements Runnable {

    private ReceiverAddressAddSubmitTask task;
    
    private ActionResult result;
    
    ReceiverAddressAddResultRunnable(ReceiverAddressAddSubmitTask receiverAddressAddSubmitTask, ActionResult actionResult) {
        super();
        task = receiverAddressAddSubmitTask;
        result = actionResult;
    }

	@Override
	public final void run() {
	    // The text comes from the ActionResult, which is the type saveAddress returns.
	    WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.message);
	}
}
