/*
 * Fades the activity's splash view from fully opaque to transparent over one second and sets it
 * GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3493016.main;

public final class HideAnimationRunnable
  implements Runnable
{
  private main activity;

  public HideAnimationRunnable(main parammain)
  {
    this.activity = parammain;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getSplashView(this.activity).startAnimation(localAlphaAnimation);
    // GONE is set straight after the animation starts, without waiting for it to end.
    main.getSplashView(this.activity).setVisibility(View.GONE);
  }
}
