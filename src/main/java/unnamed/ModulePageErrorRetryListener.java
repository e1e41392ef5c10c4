/*
 * Retries a failed module page load. It shows the progress dialog again, then runs the view's
 * loader on a new thread; the loader dismisses the dialog on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog owner;

    ModulePageErrorRetryListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.owner = modulePageErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        ModulePageView.getProgressDialog(this.owner.owner.view).show();
        new Thread(ModulePageView.getLoader(this.owner.owner.view)).start();
    }
}
