/*
 * Saves the address shown in the detail view on a background thread, with its default flag forced
 * to true. On success it sends result code 10003 with an empty intent and finishes the activity. A
 * refused save or an exception posts ReceiverAddressDetailFailRunnable with the message to show.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressDetailSubmitTask implements Runnable {

	final ReceiverAddressDetailSubmitListener listener;
	
    ReceiverAddressDetailSubmitTask(ReceiverAddressDetailSubmitListener listener) {
        super();
        this.listener = listener;
    }

	@Override
	public final void run() {
	    // The flag is set before saving and stays set on the receiver if the server refuses the save;
	    // a request that fails gives the receiver its flag back.
	    boolean wasDefault = WeShopReceiverAddressDetailView.getReceiver(listener.view).isDefault;
	    WeShopReceiverAddressDetailView.getReceiver(listener.view).isDefault = true;
	    try {
    		// saveAddress reads the receiver only after the flag has been set, so it always sees
    		// isDefault as true.
    		ActionResult result = ImageUrls.saveAddress(WeShopReceiverAddressDetailView.getActivity(listener.view), WeShopReceiverAddressDetailView.getReceiver(listener.view));
    		if (!result.success) {
        		WeShopReceiverAddressDetailView.getHandler(listener.view).post(new ReceiverAddressDetailFailRunnable(this, result));
    		} else {
    			Intent intent=new Intent();
    			WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003,intent);  //向上一个Activity传送数据
                WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
    		}
    		// Dismissal follows either branch; on success this happens after finish() has been
    		// called.
    		WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
        } catch(Exception e) {
            WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
            e.printStackTrace();
            WeShopReceiverAddressDetailView.getReceiver(listener.view).isDefault = wasDefault;
            // A new ActionResult carries the generic ProcessFailedError text, so the same fail
            // runnable shows both refusals and exceptions.
            ActionResult failed = new ActionResult(null);
            failed.message = WeShopReceiverAddressDetailView.getActivity(listener.view).getString(R.string.ProcessFailedError);
            WeShopReceiverAddressDetailView.getHandler(listener.view).post(new ReceiverAddressDetailFailRunnable(this, failed));
        }
	}
		
}
