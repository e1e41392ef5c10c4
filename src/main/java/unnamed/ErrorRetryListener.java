/*
 * Retry button of the action error dialog. It shows the view's progress dialog again and runs the
 * view's load runnable on a new thread, so the request is repeated from the start.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.ActionView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable parent;

  ErrorRetryListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.parent = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getProgressDialog(this.parent.owner.actionView).show();
    new Thread(ActionView.getLoadRunnable(this.parent.owner.actionView)).start();
  }
}
