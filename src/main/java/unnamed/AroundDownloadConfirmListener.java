/*
 * Answers a download started by a web view by asking the user to confirm in an alert dialog on the
 * current activity, instead of starting the download itself. The confirm button's handler gets the
 * download URL, and the cancel button's handler gets only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundDetailView;

public final class AroundDownloadConfirmListener
  implements DownloadListener
{
  public AroundDownloadConfirmListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(R.string.info5).setPositiveButton(R.string.dialog_confirm, new AroundDownloadPositiveListener(this, url)).setNegativeButton(R.string.Cancel, new AroundDownloadNegativeListener(this)).show();
  }
}
