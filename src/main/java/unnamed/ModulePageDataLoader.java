/*
 * Fetches a module page's data and routes the outcome: success shows the page, a failed result
 * goes to the view's result handler, and an exception becomes an error dialog.
 * ModulePageErrorRetryListener runs it on a new Thread.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageDataLoader implements Runnable {
    final ModulePageView view;

    public ModulePageDataLoader(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // The loading flag makes a run that starts while a fetch is in progress do nothing.
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setPageData(this.view, ImageUrls.fetchModulePage(ModulePageView.getActivity(this.view), ModulePageView.getRequestId(this.view), ModulePageView.getRequestParams(this.view)));
                if (ModulePageView.getPageData(this.view).result.success) {
                    ModulePageView.showLoadedPage(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                    return;
                }
                ActionResult result = ModulePageView.getPageData(this.view).result;
                ModulePageView.getResultHandler(this.view).post(new ModulePageResultPoster(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag on an exception lets the retry started from the error dialog fetch
            // again.
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            // The dialog is posted to the error handler rather than shown from this thread.
            ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
