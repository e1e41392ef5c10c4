/*
 * Region button handler: it shows the view's loading dialog, then fetches the city list off the UI
 * thread through ReceiverAddressAddCityTask, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddClickListener implements View.OnClickListener {

    /**
     * The task reads this field as outer.view.
     */
    final WeShopReceiverAddressAddView view;
	
    public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView receiverAddressAddView) {
        super();
        view = receiverAddressAddView;
    }

	@Override
	public final void onClick(View v) {
	    view.loadingDialog.show();
	    new Thread(new ReceiverAddressAddCityTask(this)).start();
	}
		
}
