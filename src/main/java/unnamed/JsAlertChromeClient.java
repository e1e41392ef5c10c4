/*
 * Replaces the web view's JavaScript alert with the app's own dialog, built on whichever activity
 * MyApplication records as current.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.MyWebChromeClient;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {
    /**
     * The detail view argument is not kept; only objFrom is passed to the parent.
     */
    public JsAlertChromeClient(WeShopAroundDetailView weShopAroundDetailView, WebChromeClient objFrom) {
        super(objFrom);
    }

    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.alertDialog).setMessage(message).setNegativeButton(R.string.close, new JsAlertNegativeListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JS result is cancelled at once, so the page's alert call returns without waiting for
        // the dialog to close.
        jsResult.cancel();
        // Returning true tells WebView the alert is handled, so it shows no default dialog.
        return true;
    }
}
