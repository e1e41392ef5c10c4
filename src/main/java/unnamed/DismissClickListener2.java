/*
 * Closes the dialog on any button press; the history view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class DismissClickListener2
  implements DialogInterface.OnClickListener
{
  public DismissClickListener2(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
