/*
 * Web view client for the detail view that decides which links the page loads itself. Redirect
 * links of one fixed host are handed to one named app when it is installed. Links the URL handler
 * marks as pass-through load normally, and other links are consumed, with action-group links
 * forwarded as an action items URL. It also shows load errors as a toast through the view's UI
 * handler, cancels pages with SSL errors, and unblocks network images and syncs cookies when a
 * page finishes.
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

import cn.zhui.client3493016.view.WeShopAroundDetailView;

public final class AroundWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView aroundView;

  public AroundWebViewClient(WeShopAroundDetailView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Network images are unblocked once the page has finished, so any block set during loading is
    // lifted.
    view.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getUiHandler(this.aroundView).post(new WebErrorToast(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling makes the web view stop loading the page instead of going on.
    handler.cancel();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean result = true;
    // The URL goes through the handler before the redirect check, so the handler is also called
    // for redirect links.
    UrlInfo urlInfo = ImageUrls.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView), url);
    // Taobao redirect links open in the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      for (ResolveInfo resolveInfo : WeShopAroundDetailView.getActivity(this.aroundView).getPackageManager().queryIntentActivities(intent, 0))
      {
        if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(resolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.aroundView).startActivity(intent);
          break;
        }
      }
      // Returning false lets the web view also load the redirect link itself, whether or not the
      // app was started.
      return false;
    }
    if (urlInfo.passThrough)
    {
      super.shouldOverrideUrlLoading(view, url);
      result = false;
    }
    else if (urlInfo.type == UrlActionType.ACTIONGROUP)
    {
      // The value must be an integer string, or parseInt throws NumberFormatException out of this
      // callback.
      int groupId = Integer.parseInt(urlInfo.value);
      ImageUrls.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView), "actionitems:" + groupId);
    }
    // true tells the web view not to load the URL itself.
    return result;
  }
}
