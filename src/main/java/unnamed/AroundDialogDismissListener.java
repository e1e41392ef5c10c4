/*
 * Dialog button handler that closes the dialog in which the button was pressed, whichever button
 * it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public AroundDialogDismissListener(WeShopAroundView aroundView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
