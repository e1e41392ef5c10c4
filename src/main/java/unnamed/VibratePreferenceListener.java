/*
 * Shows on or off as the vibrate checkbox's summary and saves the new state as "vibrate" in the
 * package's default preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3493016.LocalSettingsActivity;
import cn.zhui.client3493016.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    String str;
    if (((Boolean)paramObject).booleanValue())
      str = this.activity.getString(R.string.on);
    else
      str = this.activity.getString(R.string.off);
    this.preference.setSummary(str);
    // The Boolean is written and committed in one chained call, and the commit is synchronous.
    this.activity.getSharedPreferences("cn.zhui.client3493016_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean)paramObject).commit();
    // Returning true lets the CheckBoxPreference keep the new state too.
    return true;
  }
}
