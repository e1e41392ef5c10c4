/*
 * Runs on the view's handler after an action request fails. It shows an alert with the exception
 * message and Retry and Close buttons, then marks the ActionView finished. Retry restarts loading
 * through ErrorRetryListener, and Close finishes the activity through ErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ActionView;

final class ActionErrorRunnable
  implements Runnable
{
  /**
   * Package-visible so both dialog listeners can reach the ActionView through it.
   */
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
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.close, new ErrorFinishListener(this)).show();
      ActionView.setFinished(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
