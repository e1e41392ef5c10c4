/*
 * Submit button of the detail view: it shows the loading dialog and runs
 * ReceiverAddressDetailSubmitTask on a new thread, which dismisses the dialog on each of its
 * paths.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDetailSubmitListener implements View.OnClickListener {

    final WeShopReceiverAddressDetailView view;
	
    public ReceiverAddressDetailSubmitListener(WeShopReceiverAddressDetailView view) {
        super();
        this.view = view;
    }

	@Override
	public final void onClick(View v) {
	    WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
	    new Thread(new ReceiverAddressDetailSubmitTask(this)).start();
	}
		
}
