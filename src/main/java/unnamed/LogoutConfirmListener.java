/*
 * When the logout is confirmed, shows the options screen's progress dialog and starts a new thread
 * that runs the logout request.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutHolder holder;

	LogoutConfirmListener(LogoutHolder holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		OptionListActivity.getProgressDialog(this.holder.parent.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
