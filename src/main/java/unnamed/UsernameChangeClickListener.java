/*
 * Changes the user name on a worker thread started by the click. It sends the trimmed new name and
 * the password to the server. On success it saves the name in the login preferences and closes the
 * screen. In every case a toast with the server's message, or a generic failure text, is posted to
 * the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3493016.ChangeUsernameActivity;
import cn.zhui.client3493016.R;

import java.net.URLEncoder;

/** Sends the new user name with the account's password; on success the stored name follows. */
final class UsernameChangeClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameActivity activity;
	private EditText usernameField;
	private EditText passwordField;

	UsernameChangeClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField) {
		this.activity = activity;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View view) {
		new Thread(this).start();
	}

	public final void run() {
		// The name is trimmed before it is sent and stored, so surrounding spaces never reach the
		// server or the preferences; the password goes as typed.
		final String username = usernameField.getText().toString().trim();
		String message;
		try {
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageSuffix + "?UserName="
					+ URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(passwordField.getText().toString())
					+ AppConfig.getCommonParams(activity);
			ActionResult status = new ActionResult(HttpUtil.request(activity, url, 0, false, true).optJSONObject("StatusInfo"));
			message = status.message;
			if (status.success) {
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", username).commit();
				activity.finish();
			}
		} catch (Exception e) {
			message = activity.getString(R.string.ProcessFailedError);
		}
		final String text = message;
		// The toast has to be shown on the UI thread, so it is posted through the activity's
		// handler instead of being shown from this worker thread.
		ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
