package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.view.WeShopAroundDetailView;

/**
 * Asks the user in a dialog instead of downloading at once. The dialog is built on the app's
 * current context, not on the detail view.
 */
public final class AroundDownloadConfirmListener
  implements DownloadListener
{
  public AroundDownloadConfirmListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new AroundDownloadPositiveListener(this, url)).setNegativeButton(2131165222, new AroundDownloadNegativeListener(this)).show();
  }
}
