package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

/**
 * Posted after a failed logout or an error during it. It shows a short logout-error toast and
 * dismisses the progress dialog shown on confirm.
 */
final class LogoutFailRunnable implements Runnable {
	private LogoutTask task;

	LogoutFailRunnable(LogoutTask task) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(this.task.holder.holder.parent.activity, this.task.holder.holder.parent.activity
				.getString(R.string.logout_error), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.task.holder.holder.parent.activity).dismiss();
	}
}
