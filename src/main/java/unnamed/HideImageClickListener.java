/*
 * Hides the goods panel that ImageClickHandler opens: the panel slides upward by the screen height
 * over 500 ms and is then marked GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class HideImageClickListener
  implements View.OnClickListener
{
  private ImageClickHandler clickHandler;

  HideImageClickListener(ImageClickHandler paramImageClickHandler)
  {
    this.clickHandler = paramImageClickHandler;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The end offset of minus screenHeight moves the panel fully above its start, e.g. 1920 px up
    // on a 1920 px tall screen.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * this.clickHandler.adapter.activity.screenHeight);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getGoodsPanel(this.clickHandler.adapter.listView).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getGoodsPanel(this.clickHandler.adapter.listView).setVisibility(View.GONE);
  }
}
