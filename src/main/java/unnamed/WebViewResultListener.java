/*
 * Hands the result of a file chooser activity to the web view's pending upload callback. It
 * handles only request code 1, and only while a callback is waiting.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewResultListener
  implements ActivityResultListener
{
  private InnerWebView webView;

  public WebViewResultListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  @TargetApi(7)
  public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent)
  {
    if ((requestCode == 1) && (this.webView.mUploadMessage != null))
    {
      // A cancelled result or a missing intent passes null, so the waiting callback still receives
      // an answer.
      Uri localUri = ((paramIntent != null) && (resultCode == Activity.RESULT_OK)) ? paramIntent.getData() : null;
      this.webView.mUploadMessage.onReceiveValue(localUri);
      // The callback is cleared after use, so a later result for request code 1 is ignored.
      this.webView.mUploadMessage = null;
    }
  }
}
