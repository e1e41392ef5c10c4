/*
 * Asks the user to confirm any download the web view starts. Confirming hands the URL to
 * ModulePageDownloadConfirmListener; cancelling just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    /**
     * The view argument is not kept.
     */
    public ModulePageDownloadListener(ModulePageView view) {
    }

    /**
     * Only url is used; user agent, disposition, MIME type and length are ignored.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(R.string.info5).setPositiveButton(
                R.string.dialog_confirm, new ModulePageDownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, null).show();
    }
}
