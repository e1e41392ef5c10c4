/*
 * Confirms logout. It clears the in-memory login string, empties the stored login, username and
 * password, sets result code 1, resets "TSID" and "haveSend" in the default preferences file, then
 * finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	private LogoutConfirmClickListener listener;

	LogoutClickListener(LogoutConfirmClickListener l) {
		listener = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppConfig.loginString = "";

		SharedPreferences loginpreferences = listener.userInfoView.activity
		.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor loginprefereditor = loginpreferences.edit();
		loginprefereditor.putString("loginstr", "");
		loginprefereditor.putString("username", "");
		loginprefereditor.putString("password", "");
		// commit writes synchronously, so the stored credentials are already empty when the
		// activity finishes below.
		loginprefereditor.commit();

		// The result is set before finish so that the caller receives code 1.
		listener.userInfoView.activity.setResult(1);

		SharedPreferences preferences = listener.userInfoView.activity.getBaseContext()
		.getSharedPreferences("cn.zhui.client3493016_preferences", Context.MODE_PRIVATE);
		// PrefsStore wraps the default preferences file named after the package.
		PrefsStore prefs = new PrefsStore(preferences);
		prefs.putString("TSID", "");
		prefs.putBoolean("haveSend", false);

		listener.userInfoView.activity.finish();
	}
}
