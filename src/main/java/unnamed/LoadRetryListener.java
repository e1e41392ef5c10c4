/*
 * Retry button of the load error dialog. It sets the activity's loading flag before starting the
 * load runnable on a new thread, so location callbacks that check that flag don't start a second
 * load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.main;

final class LoadRetryListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable parent;

  LoadRetryListener(LoadErrorDialogRunnable paramLoadErrorDialogRunnable)
  {
    this.parent = paramLoadErrorDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ImageUrls.log("loadContent Start 4");
    main.setLoading(this.parent.activity, true);
    new Thread(main.getLoadRunnable(this.parent.activity)).start();
  }
}
