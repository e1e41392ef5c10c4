/*
 * Reports a found update in a dialog showing message and url on separate lines. The download
 * button gives url to an ACTION_VIEW intent, so whichever app handles the link opens it. The
 * Cancel button passes a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

/** Shows the new version, and its download link, which the browser opens. */
final class UpdateSuccessRunnable implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateSuccessRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// activity is final so that the button's anonymous listener can still use it after run()
		// returns.
		final OptionListActivity activity = task.holder.parent.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.apk_found).setMessage(message + "\n" + url)
				.setPositiveButton(R.string.apk_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton(R.string.Cancel, null).show();
	}
}
