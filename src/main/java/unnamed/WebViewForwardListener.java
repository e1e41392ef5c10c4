/*
 * Click handler that moves the web view forward in its history when it can, and does nothing
 * otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewForwardListener
  implements View.OnClickListener
{
  private InnerWebView webView;

  public WebViewForwardListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.webView.webView.canGoForward())
      this.webView.webView.goForward();
  }
}
