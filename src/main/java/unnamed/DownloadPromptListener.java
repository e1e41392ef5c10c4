/*
 * Catches WebView download requests and asks the user to confirm in an alert before anything
 * happens. Only the URL is kept and handed to the confirm listener; the user agent, content
 * disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

public final class DownloadPromptListener
  implements DownloadListener
{
  final main activity;

  public DownloadPromptListener(main parammain)
  {
    this.activity = parammain;
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(R.string.info5).setPositiveButton(R.string.dialog_confirm, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
  }
}
