/*
 * Closes whichever dialog its button belongs to; the submit view given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {

    public DismissDialogListener5(WeShopOrderSubmitView orderSubmitView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
