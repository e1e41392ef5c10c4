/*
 * Posted to the view's handler when the add-address request returns a non-success status. It shows
 * the server's status message through the view, which it reaches through the submit task's
 * listener.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddFailRunnable implements Runnable {

    private ReceiverAddressAddSubmitTask task;
    
    private AddressSaveResult result;
    
    ReceiverAddressAddFailRunnable(ReceiverAddressAddSubmitTask receiverAddressAddSubmitTask, AddressSaveResult result) {
        super();
        task = receiverAddressAddSubmitTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.status.message);
    }
}
