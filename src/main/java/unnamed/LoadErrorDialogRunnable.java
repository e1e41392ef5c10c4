/*
 * Shows a content-load failure on the UI thread as an alert with the exception message. Retry
 * restarts loading through LoadRetryListener, and Exit is handled by LoadErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

public final class LoadErrorDialogRunnable
  implements Runnable
{
  final main activity;
  private Exception error;

  public LoadErrorDialogRunnable(main parammain, Exception paramException)
  {
    this.activity = parammain;
    this.error = paramException;
  }

  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new LoadRetryListener(this)).setNegativeButton(R.string.exit, new LoadErrorCancelListener(this)).show();
  }
}
