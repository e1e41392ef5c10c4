/*
 * Intercepts web view downloads by asking the user to confirm before anything is fetched.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.InnerWebView;

public final class DownloadDialogListener implements DownloadListener {

	public DownloadDialogListener(final InnerWebView webView) {
	};
	/**
	 * The download URL goes only to the positive listener; the negative listener receives just
	 * this listener.
	 */
	@Override
	public final void onDownloadStart(final String urlString, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.alertDialog)
				.setMessage(R.string.info5)
				.setPositiveButton(R.string.dialog_confirm,
						new DownloadPositiveListener(this, urlString))
				.setNegativeButton(R.string.Cancel,
						new DownloadNegativeListener(this)).show();
	}

}
