package unnamed;

import android.app.AlertDialog;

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
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new LoadRetryListener(this)).setNegativeButton(2131165275, new LoadErrorCancelListener(this)).show();
  }
}
