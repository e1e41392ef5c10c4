/*
 * Opens the stored URL with an ACTION_VIEW intent started from the application's current activity,
 * so the system picks the app that handles the link.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3493016.MyApplication;

/** Hands the download to the app that opens the link. */
final class AroundDownloadPositiveListener implements DialogInterface.OnClickListener {
	private String url;

	AroundDownloadPositiveListener(AroundDownloadConfirmListener owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
