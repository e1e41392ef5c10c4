/*
 * Turns background notifications on or off. When the checkbox changes, it starts or stops the
 * background service chosen by the mode string resource, updates the checkbox summary, and records
 * the choice as "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3493016.CheckNewService;
import cn.zhui.client3493016.LocalSettingsActivity;
import cn.zhui.client3493016.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // The file name is the package name plus "_preferences", which is the default shared
    // preferences file for this package, so the flag goes where the preference screen itself reads
    // and writes.
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client3493016_preferences", Context.MODE_PRIVATE).edit();
    if (((Boolean)paramObject).booleanValue())
    {
      // Only the modes "http" and "socket" pick a service; any other mode starts or stops nothing
      // but still sets the summary and stores the flag.
      if (this.activity.getString(R.string.mode).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.mode).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.on));
      localEditor.putBoolean("bgnotification", true);
      localEditor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.mode).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.mode).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.off));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    // Returning true lets the CheckBoxPreference accept and keep the new state as well.
    return true;
  }
}
