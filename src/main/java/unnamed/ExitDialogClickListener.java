/*
 * Dialog button handler for the home-button prompt that ends the app. It sets RESULT_OK, calls the
 * application's shutdown, then exits.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3493016.MyApplication;

final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeHomeClickListener listener;

  ExitDialogClickListener(HtmlModeHomeClickListener paramHtmlModeHomeClickListener)
  {
    this.listener = paramHtmlModeHomeClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.owner.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.shutdown();
    // exit(0) kills the process immediately, so shutdown must finish any cleanup before this line.
    System.exit(0);
  }
}
