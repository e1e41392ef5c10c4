/*
 * When the user confirms, queues the URL held since construction with the system DownloadManager,
 * reached through the application object MyApplication.instance rather than through the dialog's
 * context.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import cn.zhui.client3493016.MyApplication;

/** Hands the confirmed download to the system's download manager. */
final class DownloadPositiveListener implements DialogInterface.OnClickListener {
	private String url;

	DownloadPositiveListener(DownloadDialogListener listener, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// Keeps the notification visible while the download runs and after it completes, so the
		// finished file can be reached from it.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) MyApplication.instance.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
