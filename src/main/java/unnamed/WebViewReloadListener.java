/*
 * Click handler that reloads the page currently shown in the InnerWebView's web view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewReloadListener
  implements View.OnClickListener
{
  private InnerWebView webView;

  public WebViewReloadListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.webView.webView.reload();
  }
}
