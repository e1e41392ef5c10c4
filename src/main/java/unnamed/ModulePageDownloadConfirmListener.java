/*
 * On click, asks the system to view the stored link with ACTION_VIEW, started from
 * MyApplication.currentActivity and not from a context of its own.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3493016.MyApplication;

/** Hands a module page's download to the app that opens the link. */
final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	ModulePageDownloadConfirmListener(ModulePageDownloadListener owner, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
