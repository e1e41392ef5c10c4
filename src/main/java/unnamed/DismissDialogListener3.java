/*
 * Dialog button listener that only dismisses the dialog it was clicked on; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopLogisticView;

public final class DismissDialogListener3 implements android.content.DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopLogisticView view) {
    }
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
