/*
 * Click handler on the splash image. It routes to the first item of the task's list, then cancels
 * the scheduled splash hide and hides the splash immediately; with an empty list the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.main;

final class IconClickListener3
  implements View.OnClickListener
{
  private IconLoadTask3 owner;

  IconClickListener3(IconLoadTask3 paramIconLoadTask3)
  {
    this.owner = paramIconLoadTask3;
  }

  public final void onClick(View paramView)
  {
    if (this.owner.items.size() > 0)
    {
      ActionRouter.route(this.owner.activity, (ActionItem)this.owner.items.get(0), null);
      main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.owner.activity));
      main.getSplashView(this.owner.activity).setVisibility(View.GONE);
    }
  }
}
