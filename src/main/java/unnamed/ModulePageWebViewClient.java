/*
 * Drives the module page web view. It logs page starts, cancels loads with SSL errors, turns
 * images back on and clears the loading flag when a page finishes, and decides for each link
 * whether the app or the web view handles navigation.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ImageUrls.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page with a certificate error is not loaded.
        handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        ImageUrls.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Image loading is enabled again once the page has finished, and the view is made visible.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Cookies are synced to storage after each finished page.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String urlOverridingWith) {
        // Returning true tells WebView the link is handled and it must not navigate; the value
        // stays true on every branch except pass-through.
        boolean loadUrl = true;
        // Mail, map and phone links open in an external app through a VIEW intent.
        if (urlOverridingWith.startsWith("mailto:") || urlOverridingWith.startsWith("geo:") || urlOverridingWith.startsWith("tel:")) {
            ModulePageView.getActivity(this.view).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlOverridingWith)));
        } else {
            UrlInfo info = ImageUrls.handleUrl(ModulePageView.getActivity(this.view), urlOverridingWith);
            // Pass-through links return false, so the web view loads them itself.
            if (info.passThrough) {
                super.shouldOverrideUrlLoading(view, urlOverridingWith);
                loadUrl = false;
            } else if (info.type == UrlActionType.ACTIONGROUP) {
                // An action group value must be a decimal id: "12" is sent again as
                // "actionitems:12", and a non-numeric value throws NumberFormatException.
                int actionId = Integer.parseInt(info.value);
                ImageUrls.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + actionId);
            }
        }
        return loadUrl;
    }
}
