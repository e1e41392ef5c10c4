/*
 * Close button of the action error dialog. It finishes the activity that hosts the failed
 * ActionView, which it reaches through the error runnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.ActionView;

final class ErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable parent;

  ErrorFinishListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.parent = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(this.parent.owner.actionView).finish();
  }
}
