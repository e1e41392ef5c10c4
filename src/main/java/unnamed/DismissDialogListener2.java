/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed; the view it
 * is given is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public DismissDialogListener2(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
