/*
 * Click handler for the web view's back control: it goes back in history when it can, and
 * otherwise finishes the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewBackListener
  implements View.OnClickListener
{
  private InnerWebView webView;

  public WebViewBackListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.webView.webView.canGoBack())
    {
      this.webView.webView.goBack();
      // The forward icon shows as enabled when historyforward has more than one entry or the web
      // view can go forward, and disabled otherwise.
      if ((this.webView.historyforward.size() > 1) || (this.webView.webView.canGoForward()))
        this.webView.forward.setImageResource(R.drawable.webview_forward);
      else
        this.webView.forward.setImageResource(R.drawable.webview_forward_disabled);
    }
    else
    {
      this.webView.context.finish();
    }
  }
}
