/*
 * Shows the chosen end hour in the list preference's summary and saves it as a string under
 * "endtime" in the package's default preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3493016.LocalSettingsActivity;
import cn.zhui.client3493016.R;

public final class EndTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public EndTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // The summary is the raw value followed by the hour suffix string; for example, the value "22"
    // shows as "22" plus that suffix.
    this.preference.setSummary((String)paramObject + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client3493016_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("endtime", (String)paramObject);
    localEditor.commit();
    // Returning true lets the ListPreference accept the new value too.
    return true;
  }
}
