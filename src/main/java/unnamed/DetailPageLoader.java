/*
 * Callback that can start two AsyncTasks and store each on the detail view, so the view holds a
 * reference to the running task. The reload and the login check are tested separately, so one call
 * may start both, either one or neither.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.view.WeShopDetailPageView;


/**
 * Refresh callback for the detail page. It restarts the detail task, then runs a login check when
 * MyApplication.isLoggedIn is false.
 */
public final class DetailPageLoader implements Callback {

    @Override
    public final void call() {
        if (WeShopDetailPageView.getActionItem(detailView) != null && request.detail.refreshOnReturn) {
            // An AsyncTask instance can only run once, so each refresh builds a new one before
            // executing it.
            WeShopDetailPageView.setDetailTask(detailView, new DetailPageTask(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getActionItem(detailView), null, detailView));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // executeOnExecutor needs API 11. Every refresh runs on the platform's shared AsyncTask pool.
                WeShopDetailPageView.getDetailTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                // Below API 11, execute() is the only way to start the task.
                WeShopDetailPageView.getDetailTask(detailView).execute();
            }
        }
        // This check does not depend on the reload branch above, so it can run even when no reload
        // happened.
        if(!MyApplication.isLoggedIn) {
            WeShopDetailPageView.setLoginTask(detailView, new LoginCheckTask(WeShopDetailPageView.getActivity(detailView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getLoginTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        else {
                WeShopDetailPageView.getLoginTask(detailView).execute();
            }
        }
    }

    private DetailParams request;
    private WeShopDetailPageView detailView;

    /**
     * request is only read for its detail.refreshOnReturn flag when call runs.
     */
    public DetailPageLoader(WeShopDetailPageView detailView, DetailParams request) {
        this.detailView = detailView;
        this.request = request;
    }
}
