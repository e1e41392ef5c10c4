/*
 * Closes the dialog whichever button was pressed; the constructor takes the comment list view but
 * keeps nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 取消对话框
 */
public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    public DismissDialogClickListener2(WeShopCommentListView weShopCommentListView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
