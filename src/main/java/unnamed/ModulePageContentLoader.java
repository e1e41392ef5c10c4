/*
 * Shows a loaded module page either natively or as HTML. An empty html field selects the native
 * layout, which the view's module renderer fills; any other value is loaded into the web view.
 * Both branches end by refreshing the view's widgets.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

import android.view.View;

public final class ModulePageContentLoader implements Runnable {
    private ModulePageView view;

    public ModulePageContentLoader(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        if (ModulePageView.getPageData(this.view).html.equals("")) {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
            // A colour of 0 is treated as unset, so a fully transparent black background can't be
            // applied.
            if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
                ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
            }
            // The background image is fetched by an async task only when its URL is neither null
            // nor empty.
            if (!(ModulePageView.getPageData(this.view).backgroundUrl == null || ModulePageView.getPageData(this.view).backgroundUrl.equals(""))) {
                new ImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view), ModulePageView.getPageData(this.view).backgroundUrl).execute();
            }
            ModulePageView.getModuleRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
            // The loading flag is cleared here only on the native path; on the HTML path
            // ModulePageWebViewClient clears it when the page finishes.
            ModulePageView.setLoading(this.view, false);
        } else {
            ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The server URL serves as the base, so relative links and images in the HTML resolve
            // against the server.
            String baseUrl = AppConfig.getServerUrl(ModulePageView.getActivity(this.view), "");
            String data = ModulePageView.getPageData(this.view).html;
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", "");
        }
        ModulePageView.refreshViews(this.view);
    }
}
