/*
 * Dialog button handler that does nothing when clicked; the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.BaseActivity;

public final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogListener(BaseActivity paramBaseActivity)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
