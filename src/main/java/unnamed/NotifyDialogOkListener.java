/*
 * Positive button of the notice dialog. It records the notice's id and check date in the setting
 * store under NotifyLastID and NotifyLastCheckDate, then opens the notice's URL with a view intent
 * when one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3493016.main;

final class NotifyDialogOkListener
  implements DialogInterface.OnClickListener
{
  private NotifyDialogRunnable parent;

  NotifyDialogOkListener(NotifyDialogRunnable paramNotifyDialogRunnable)
  {
    this.parent = paramNotifyDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    main.getSettingStore(this.parent.activity).putString("NotifyLastID", this.parent.lastId);
    main.getSettingStore(this.parent.activity).putString("NotifyLastCheckDate", this.parent.lastCheckDate);
    // An empty URL marks a plain notice, so only the two keys are stored.
    if (!this.parent.url.equals(""))
    {
      this.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.parent.url)));
    }
  }
}
