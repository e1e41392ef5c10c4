/*
 * When the prompt is confirmed, opens the held URL through its owner's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Hands the download to the app that opens the link. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener owner;
	private String url;

	DownloadConfirmListener(DownloadPromptListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ACTION_VIEW lets the system pick the app for the URL. When no app can open it,
		// startActivity throws ActivityNotFoundException.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
