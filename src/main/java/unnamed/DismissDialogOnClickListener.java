/*
 * Closes the dialog held from construction when the view it is attached to is clicked; the submit
 * view argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

public final class DismissDialogOnClickListener implements View.OnClickListener {

    private Dialog dialog;

    public DismissDialogOnClickListener(WeShopOrderSubmitView orderSubmitView, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 点击后关闭对话框
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
