/*
 * Completes a successful logout. It clears the app's logged-in flag and sets result code 10099
 * with the fromUserInfo flag as an extra. It then shows a confirmation toast and finishes the
 * options screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask holder) {
		this.task = holder;
	}

	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent localIntent = new Intent();
		localIntent.putExtra("isFromUserInfo",
				this.task.holder.holder.parent.activity.fromUserInfo);
		this.task.holder.holder.parent.activity.setResult(10099, localIntent);
		Toast.makeText(this.task.holder.holder.parent.activity, this.task.holder.holder.parent.activity
				.getString(R.string.logout_ok), Toast.LENGTH_SHORT).show();
		this.task.holder.holder.parent.activity.finish();
		// The dialog is dismissed after finish(), which only schedules the activity to close and
		// does not close it at once.
		OptionListActivity.getProgressDialog(this.task.holder.holder.parent.activity).dismiss();
	}
}
