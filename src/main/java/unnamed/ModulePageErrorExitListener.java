/*
 * Finishes the module page's activity when exit is chosen in the load error dialog, reaching the
 * view through the dialog and then its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog owner;

    ModulePageErrorExitListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.owner = modulePageErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        ModulePageView.getActivity(this.owner.owner.view).finish();
    }
}
