/*
 * Reacts to a new polling interval chosen in the settings list. It shows the matching label as the
 * preference summary and saves the value under "interval" in the app's private preferences. In
 * http mode it also restarts the check service. Returning true lets the preference store the new
 * value as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3493016.CheckNewService;
import cn.zhui.client3493016.LocalSettingsActivity;
import cn.zhui.client3493016.R;

public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			android.preference.ListPreference pref) {
		this.settingsActivity = activity;
		this.intervalPreference = pref;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The loop checks at most three values. For example, choosing the second value stops it at
		// index 1, so the second entry is shown. If nothing matches, index ends at 3, so the value
		// must be one of the first three.
		int index;
		// find the position of the chosen value to show its label as summary
		for (index = 0; (index < 3)
				&& (!settingsActivity.intervalValues[index].equals(newValue)); ++index) {

		}
		this.intervalPreference.setSummary(settingsActivity.intervalEntries[index]);
		SharedPreferences localSharedPreferences = settingsActivity
				.getSharedPreferences(
						"cn.zhui.client3493016_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString("interval",
				(String) newValue);
		// commit writes before it returns, so the value is stored before the service restart
		// below.
		localEditor.commit();
		// restart the polling service so the new interval takes effect
		if (settingsActivity.getString(R.string.mode).equals(
				"http")) {
			settingsActivity.stopService(new Intent(settingsActivity,
					CheckNewService.class));
			settingsActivity.startService(new Intent(settingsActivity,
					CheckNewService.class));
		}
		return true;
	}
}
