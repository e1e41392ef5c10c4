/*
 * Turns the goods panel's arrow while the panel slides in: 180 degrees when the animation starts
 * and 360 when it ends. View.setRotation exists only from API 11 (Honeycomb), so older devices
 * skip both turns.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class ImageAnimationListener
  implements Animation.AnimationListener
{
  private ImageClickHandler clickHandler;

  ImageAnimationListener(ImageClickHandler paramImageClickHandler)
  {
    this.clickHandler = paramImageClickHandler;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.clickHandler.adapter.listView).setRotation(360.0F);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.clickHandler.adapter.listView).setRotation(180.0F);
  }
}
