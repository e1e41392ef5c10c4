/*
 * Switches the activity between its loading view and the view with id 2131362068. The string
 * "hide" hides the loading view and shows the other, and any other value does the reverse. Only
 * the value's toString is compared, so any object works.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

import android.view.View;

public final class ToggleViewRunnable
  implements Runnable
{
  private Object value;
  private main activity;

  public ToggleViewRunnable(main parammain, Object paramObject)
  {
    this.activity = parammain;
    this.value = paramObject;
  }

  public final void run()
  {
    if ("hide".equals(this.value.toString()))
    {
      this.activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
      this.activity.findViewById(2131362068).setVisibility(View.VISIBLE);
    }
    else
    {
      this.activity.findViewById(R.id.main_loading).setVisibility(View.VISIBLE);
      this.activity.findViewById(2131362068).setVisibility(View.GONE);
    }
  }
}
