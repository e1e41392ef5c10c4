/*
 * Builds and shows the notice dialog on the UI thread. The id, date and URL fields are
 * package-visible so NotifyDialogOkListener can store and open them when the positive button is
 * pressed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

public final class NotifyDialogRunnable
  implements Runnable
{
  final String lastCheckDate;
  final String lastId;
  final main activity;
  private String message;
  final String url;

  public NotifyDialogRunnable(main parammain, String url, String message, String lastId, String lastCheckDate)
  {
    this.activity = parammain;
    this.url = url;
    this.message = message;
    this.lastId = lastId;
    this.lastCheckDate = lastCheckDate;
  }

  public final void run()
  {
    String positiveLabel = this.activity.getString(R.string.notice_view);
    String negativeLabel = this.activity.getString(R.string.notice_later);
    // With no URL, the buttons switch from the view and later labels to the ok and close labels,
    // since there is no link to open.
    if (this.url.equals(""))
    {
      positiveLabel = this.activity.getString(R.string.notice_ok);
      negativeLabel = this.activity.getString(R.string.notice_close);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(positiveLabel, new NotifyDialogOkListener(this)).setNegativeButton(negativeLabel, new NotifyDialogCancelListener(this)).show();
  }
}
