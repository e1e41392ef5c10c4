package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.view.ActionView;

final class ActionErrorRunnable
  implements Runnable
{
  final ActionRunnable owner;
  private Exception error;

  ActionErrorRunnable(ActionRunnable paramActionRunnable, Exception paramException)
  {
    this.owner = paramActionRunnable;
    this.error = paramException;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorFinishListener(this)).show();
      ActionView.setFinished(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
