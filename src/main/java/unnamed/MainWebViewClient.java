/*
 * WebViewClient for the main page. When a page finishes, it re-enables image loading, swaps the
 * loading and progress views for the web and content views, clears the loading flag and syncs
 * cookies. Link clicks are parsed by ImageUrls.handleUrl. Action links route a config action by
 * index, group links route config groups by id, pass-through links are left to the WebView, and
 * every other link is consumed. SSL errors always cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main parammain)
  {
    this.activity = parammain;
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ImageUrls.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    // Images are allowed again once the page ends, whatever the settings were while it loaded.
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
    this.activity.findViewById(R.id.main_progress).setVisibility(View.GONE);
    this.activity.findViewById(R.id.main_web).setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
    // Sets the page-loaded flag and clears the activity's loading flag, so location callbacks may
    // start another load later.
    main.setPageLoaded(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ImageUrls.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    ImageUrls.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + paramString);
    UrlInfo localUrlInfo = ImageUrls.handleUrl(this.activity, paramString);
    // The value indexes config.actions. With three actions, "2" routes action 2, while "3" is out
    // of range, routes nothing and reaches the final return true.
    if (localUrlInfo.type == UrlActionType.ACTION)
    {
      if (main.getConfig(this.activity).actions.size() > Integer.parseInt(localUrlInfo.value))
      {
        ActionItem action = (ActionItem)main.getConfig(this.activity).actions.get(Integer.parseInt(localUrlInfo.value));
        ActionRouter.route(this.activity, action, null);
        return true;
      }
    }
    else
    {
      if (localUrlInfo.type == UrlActionType.ACTIONGROUP)
      {
        // Groups are matched by their id field, not by position, and the loop doesn't stop at a
        // match, so every group with that id gets routed.
        int j = Integer.parseInt(localUrlInfo.value);
        boolean bool = false;
        for (int i = 0; i < main.getConfig(this.activity).groups.size(); i++)
        {
          if (((ActionGroup)main.getConfig(this.activity).groups.get(i)).id == j)
          {
            // A multi-action group opens its first action with an InnerItem for the whole group. A
            // single-action group opens that action alone. An empty group routes nothing but still
            // counts as found.
            if (((ActionGroup)main.getConfig(this.activity).groups.get(i)).actions.size() > 1)
            {
              InnerItem localInnerItem = new InnerItem(true, (ActionGroup)main.getConfig(this.activity).groups.get(i), null);
              ActionRouter.route(this.activity, (ActionItem)((ActionGroup)main.getConfig(this.activity).groups.get(i)).actions.get(0), localInnerItem);
              bool = true;
            }
            else
            {
              if (((ActionGroup)main.getConfig(this.activity).groups.get(i)).actions.size() == 1)
                ActionRouter.route(this.activity, (ActionItem)((ActionGroup)main.getConfig(this.activity).groups.get(i)).actions.get(0), null);
              bool = true;
            }
          }
        }
        // group not found locally: let the URL handler resolve it
        if (!bool)
          ImageUrls.handleUrl(this.activity, "actionitems:" + j);
        // Group links are always consumed, whether a group matched or not.
        return true;
      }
      // Returning false lets the WebView load the URL itself.
      if (localUrlInfo.passThrough)
      {
        super.shouldOverrideUrlLoading(paramWebView, paramString);
        return false;
      }
    }
    // Every other link, including an out-of-range action, is consumed without loading.
    return true;
  }
}
