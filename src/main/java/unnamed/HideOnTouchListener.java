/*
 * Dismisses the splash screen on any touch. It cancels the pending hide runnable on the shared
 * handler, hides the splash view at once, and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main parammain)
  {
    this.activity = parammain;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.activity));
    main.getSplashView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
