package unnamed;

import android.os.Build;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Refresh callback for the detail page. It restarts the detail task, then runs a login check when
 * MyApplication.isLoggedIn is false.
 */
public final class DetailPageLoader implements Callback {

    @Override
    public final void call() {
        // Both checks must pass before the detail task is rebuilt. The login check below runs
        // either way.
        if (WeShopDetailPageView.getActionItem(detailView) != null && request.detail.refreshOnReturn) {
            WeShopDetailPageView.setDetailTask(detailView, new DetailPageTask(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getActionItem(detailView), null, detailView));
            if (Build.VERSION.SDK_INT >= 11) {
                // executeOnExecutor needs API 11. Every refresh shares one pool with 3 core threads
                // and an unbounded queue, so it never grows past 3 threads.
                WeShopDetailPageView.getDetailTask(detailView).executeOnExecutor(POOL);
            }
            else {
                WeShopDetailPageView.getDetailTask(detailView).execute();
            }
        }
        if(!MyApplication.isLoggedIn) {
            WeShopDetailPageView.setLoginTask(detailView, new LoginCheckTask(WeShopDetailPageView.getActivity(detailView)));
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getLoginTask(detailView).executeOnExecutor(POOL);
            }
        else {
                WeShopDetailPageView.getLoginTask(detailView).execute();
            }
        }
    }

    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private DetailParams request;
    private WeShopDetailPageView detailView;

    public DetailPageLoader(WeShopDetailPageView detailView, DetailParams request) {
        this.detailView = detailView;
        this.request = request;
    }
}
