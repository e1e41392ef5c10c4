/*
 * Opens the goods panel for the goods item a chat message refers to. On click it looks up the
 * message's goodsId in the history view's goods list. It fills the panel's image, name and price
 * from the first match and slides the panel down from above the screen. The close button gets a
 * HideImageClickListener that reverses the slide. With no goods list, or no matching id, the click
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImageClickHandler
  implements View.OnClickListener
{
  /**
   * ImageAnimationListener and HideImageClickListener use this adapter to reach the list view and
   * the activity.
   */
  final MessageHistoryAdapter adapter;
  private ChatMessage message;

  ImageClickHandler(MessageHistoryAdapter paramMessageHistoryAdapter, ChatMessage paramChatMessage)
  {
    this.adapter = paramMessageHistoryAdapter;
    this.message = paramChatMessage;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopMessageHistroyListView.getGoodsList(this.adapter.listView) != null)
    {
      Iterator localIterator = WeShopMessageHistroyListView.getGoodsList(this.adapter.listView).iterator();
      while (localIterator.hasNext())
      {
        ShopItem localShopItem = (ShopItem)localIterator.next();
        if (localShopItem.id == this.message.goodsId)
        {
          // The image is a square three fifths of the screen width, e.g. 1080 * 3 / 5 = 648 px;
          // integer division drops any fraction.
          int size = this.adapter.activity.screenWidth * 3 / 5;
          WeShopMessageHistroyListView.getGoodsImageView(this.adapter.listView).getLayoutParams().width = size;
          WeShopMessageHistroyListView.getGoodsImageView(this.adapter.listView).getLayoutParams().height = size;
          WeShopMessageHistroyListView.getGoodsImageView(this.adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
          this.adapter.activity.imageLoader.loadImageWithPlaceholder(this.adapter.activity, ImageUrls.getImageUrl(this.adapter.activity, localShopItem.image, size, size), WeShopMessageHistroyListView.getGoodsImageView(this.adapter.listView), this.adapter.activity.defaultImage, size, size, null, 0);
          WeShopMessageHistroyListView.getGoodsNameView(this.adapter.listView).setText(localShopItem.name);
          WeShopMessageHistroyListView.getGoodsPriceView(this.adapter.listView).setText(localShopItem.priceInfo.format());
          WeShopMessageHistroyListView.getGoodsPanel(this.adapter.listView).setVisibility(View.VISIBLE);
          TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, -1 * this.adapter.activity.screenHeight, 0.0F);
          localTranslateAnimation.setAnimationListener(new ImageAnimationListener(this));
          localTranslateAnimation.setDuration(500L);
          WeShopMessageHistroyListView.getGoodsPanel(this.adapter.listView).startAnimation(localTranslateAnimation);
          WeShopMessageHistroyListView.getCloseButton(this.adapter.listView).setOnClickListener(new HideImageClickListener(this));
          // Only the first goods item with a matching id is shown.
          break;
        }
      }
    }
  }
}
