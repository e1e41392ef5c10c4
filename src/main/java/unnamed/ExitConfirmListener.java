/*
 * Dialog button handler that ends the whole app from the HTML screen's exit prompt.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3493016.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeExitClickListener listener;

  ExitConfirmListener(HtmlModeExitClickListener paramHtmlModeExitClickListener)
  {
    this.listener = paramHtmlModeExitClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.owner.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.shutdown();
    // System.exit ends the process at once, so no lifecycle callbacks run after shutdown returns.
    System.exit(0);
  }
}
