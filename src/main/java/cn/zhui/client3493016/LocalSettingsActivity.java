/*
 * Builds the notification settings screen in code: two hour pickers for the quiet period, a
 * vibrate switch, a background-check switch and an interval picker. The preference manager
 * persists each one under its key. The helper list or check builds a preference, and add gives it
 * a key, a title and a default before attaching it to the screen. Summaries are read only after
 * attachment, so they show the stored or default value. Each preference then gets its own change
 * listener, which is handed the activity and that preference.
 */
package cn.zhui.client3493016;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** The notification settings: quiet hours, vibration, and the background check for new messages with its interval. */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Stored values of the interval picker, in the same order as the labels in intervalEntries.
	 * The default "15" must be one of them, or getEntry finds no label for it.
	 */
	public String[] intervalValues = {"5", "15", "30"};
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded before the screen is built because the interval picker below uses it. The array
		// needs as many labels as intervalValues has values.
		intervalEntries = getResources().getTextArray(R.array.interval_entries);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// Values "0" to "23", each label the number followed by the hour suffix; for example,
		// value "22" is shown as 22 and the suffix.
		String[] hours = new String[24];
		CharSequence[] hourEntries = new CharSequence[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourEntries[i] = i + getString(R.string.hour_suffix);
		}
		ListPreference start = list(screen, "starttime", R.string.quiet_start, hourEntries, hours, "22");
		// getValue is read after add attached the preference, so it is the stored choice or, on a
		// first run, the default "22".
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = list(screen, "endtime", R.string.quiet_end, hourEntries, hours, "8");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = check(screen, "vibrate", R.string.vibrate, true);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		CheckBoxPreference background = check(screen, "bgnotification", R.string.bgnotification, false);
		background.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, background));
		ListPreference interval = list(screen, "interval", R.string.interval, intervalEntries, intervalValues, "15");
		// getEntry maps the stored value to its label; with the default "15" that is the second
		// label of interval_entries.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		setPreferenceScreen(screen);
	}

	private ListPreference list(PreferenceScreen screen, String key, int title, CharSequence[] entries, String[] values, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setEntries(entries);
		preference.setEntryValues(values);
		// The default is set before the preference is attached, because the default is applied
		// when the preference joins the screen.
		add(screen, preference, key, title, value);
		return preference;
	}

	private CheckBoxPreference check(PreferenceScreen screen, String key, int title, boolean value) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		add(screen, preference, key, title, value);
		// The checked state is read only after add has attached the preference, so the on or off
		// summary matches the stored or default value.
		preference.setSummary(getString(preference.isChecked() ? R.string.on : R.string.off));
		return preference;
	}

	private void add(PreferenceScreen screen, Preference preference, String key, int title, Object value) {
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
	}
}
