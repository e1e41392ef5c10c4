/*
 * Shows a module page load error as a dialog with the exception message, offering retry or exit;
 * ModulePageDataLoader posts it to the view's error handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    private Exception error;
    /**
     * Package-visible so the retry and exit listeners can reach the loader's view through it.
     */
    final ModulePageDataLoader owner;

    ModulePageErrorDialog(ModulePageDataLoader modulePageDataLoader, Exception e) {
        this.owner = modulePageDataLoader;
        this.error = e;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(this.error.getMessage()).setPositiveButton(
                R.string.retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.exit, new ModulePageErrorExitListener(this)).show();
    }
}
