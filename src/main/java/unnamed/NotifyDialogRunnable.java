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

  public NotifyDialogRunnable(main parammain, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.activity = parammain;
    this.url = paramString1;
    this.message = paramString2;
    this.lastId = paramString3;
    this.lastCheckDate = paramString4;
  }

  public final void run()
  {
    String str1 = this.activity.getString(R.string.notice_view);
    String str2 = this.activity.getString(R.string.notice_later);
    if (this.url.equals(""))
    {
      str1 = this.activity.getString(R.string.notice_ok);
      str2 = this.activity.getString(R.string.notice_close);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(str1, new NotifyDialogOkListener(this)).setNegativeButton(str2, new NotifyDialogCancelListener(this)).show();
  }
}
