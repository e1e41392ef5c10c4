package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.view.ModulePageView;

/**
 * Dialog for a load exception. The positive button retries and the negative one finishes the
 * activity. The message may be null.
 */
final class ModulePageErrorDialog implements Runnable {
    private Exception error;
    final ModulePageDataLoader owner;

    ModulePageErrorDialog(ModulePageDataLoader modulePageDataLoader, Exception e) {
        this.owner = modulePageDataLoader;
        this.error = e;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(
                2131165223, new ModulePageErrorRetryListener(this)).setNegativeButton(2131165275, new ModulePageErrorExitListener(this)).show();
    }
}
