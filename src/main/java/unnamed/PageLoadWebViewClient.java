/*
 * Web view client for the inner web view. It records visited pages in the view's history stack and
 * posts page-finished and error handling to the view's handler. It rejects pages with SSL errors
 * and intercepts selected URLs before the web view loads them. Images blocked before loading are
 * unblocked here once a page finishes, and cookies are synced at that point.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3493016.view.InnerWebView;

import java.util.Iterator;
import java.util.List;

public final class PageLoadWebViewClient extends WebViewClient {
	final InnerWebView webView;

	public PageLoadWebViewClient(final InnerWebView webView) {
		this.webView = webView;
	}
	@Override
	public final void onReceivedError(WebView webview, int errorCode, String description,
			String failingUrl) {
		// Only the description is passed on; posting moves the error page work onto the view's
		// handler thread.
		webView.mHandler.post(new ErrorPageRunnable(this, description));		
	}
	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler httpsauthentication, SslError sslerror) {
		// Any SSL error cancels the load instead of proceeding.
		httpsauthentication.cancel();
	}
	@Override
	public final void doUpdateVisitedHistory(WebView webview, String url,
			boolean flag) {		
		// Skips only URLs that both contain Jump.aspx? and start with the server URL; a Jump.aspx?
		// URL on another host is still pushed.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(AppConfig
						.getServerUrl(webview.getContext(), ""))) {
			webView.historyback.push(new HistoryItem(url, false, true));
		}
	}
	@Override
	public final void onPageFinished(WebView webview, String url) {
		webview.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = webview.getTitle();
		// A page without a title is stored as an empty string, so later readers need no null
		// check.
		if (webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(webview, url);
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		boolean flag = true;
		UrlInfo urlinfo = ImageUrls.handleUrl(webView.context, url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
			// Opens the redirect in one specific installed app package if it is present; when it
			// is not, nothing is opened.
			List list = webView.context.getPackageManager().queryIntentActivities(intent, 0);
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ResolveInfo resolveinfo = (ResolveInfo) iterator.next();
				if (resolveinfo.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(resolveinfo.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}

			flag = false;
		} else {
			if (urlinfo.passThrough) {
				super.shouldOverrideUrlLoading(webview, url);
				flag = false;
			} else if (urlinfo.type == UrlActionType.ACTIONGROUP) {
				// The group value must be numeric, or parseInt throws.
				int i = Integer.parseInt(urlinfo.value);
				ImageUrls.handleUrl(webView.context, "actionitems:" + i);
			}
		}
		return flag;
	}

}
