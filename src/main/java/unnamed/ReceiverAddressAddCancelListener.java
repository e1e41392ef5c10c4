/*
 * Dialog button handler that does nothing on click; the view passed to its constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddCancelListener implements DialogInterface.OnClickListener {

    public ReceiverAddressAddCancelListener(WeShopReceiverAddressAddView receiverAddressAddView) {
        super();
    }

	/**
	 * The click is ignored whatever the value of which.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
