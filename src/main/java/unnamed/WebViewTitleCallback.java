/*
 * Callback that restores the host activity's title text to the web view's stored OrgTitle.
 */
package unnamed;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewTitleCallback
  implements Callback
{
  private InnerWebView webView;

  public WebViewTitleCallback(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void call()
  {
    this.webView.context.setTitleText(this.webView.OrgTitle, null);
  }
}
