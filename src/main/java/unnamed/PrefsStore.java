/*
 * Wraps SharedPreferences; each put commits at once and synchronously, so the value is written
 * when the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

public class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
