/*
 * Renders the current shake item into the CShakeView. ShakeLoadTask posts it through the view's
 * handler after a successful fetch. The item type picks one of four layouts: product (11), post
 * (12), card (18) or banner (19). Each of these binds its images, texts and a click listener that
 * routes the item's first action. After binding, the result layout is shown and the loading flag
 * is cleared. This clears the flag that ShakeLoadTask set before fetching.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CShakeView;

import android.view.View;

public final class ShakeUpdateTask
  implements Runnable
{
  final CShakeView shakeView;

  public ShakeUpdateTask(CShakeView paramCShakeView)
  {
    this.shakeView = paramCShakeView;
  }

  @Override
  public final void run()
  {
    // With no item, nothing is bound and the loading flag stays set.
    if (CShakeView.getShakeItem(this.shakeView) != null)
    {
      switch (CShakeView.getItemType(this.shakeView))
      {
      // An unknown type binds nothing, but the result layout is still shown below.
      default:
        break;
      case 11:
        // The product image is requested and shown as a square with the side set to the view's
        // image size, and the default image is used until it loads.
        CShakeView.getHostActivity(this.shakeView).imageLoader.loadImageWithPlaceholder(CShakeView.getHostActivity(this.shakeView), ImageUrls.getImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.product.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getProductImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
        CShakeView.getProductName(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.product.name);
        // The price is shown after the localized price_label text.
        CShakeView.getProductPrice(this.shakeView).setText(CShakeView.getHostActivity(this.shakeView).getString(R.string.price_label) + CShakeView.getShakeItem(this.shakeView).content.product.price);
        CShakeView.getProductLayout(this.shakeView).setOnClickListener(new ShakeFirstClickListener(this));
        break;
      case 12:
        // The avatar is requested and shown as a 32 dp square, converted to pixels for this
        // screen.
        int size = DensityUtil.dip2px(CShakeView.getHostActivity(this.shakeView), 32.0F);
        CShakeView.getHostActivity(this.shakeView).imageLoader.loadImageWithPlaceholder(CShakeView.getHostActivity(this.shakeView), ImageUrls.getImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.post.avatarUrl, size, size), CShakeView.getAvatarImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultAvatar, size, size, null, 0);
        // The author name gets a trailing colon so the message text reads after it.
        CShakeView.getAuthorText(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.post.author + ":");
        CShakeView.getMessageText(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.post.text);
        // An empty post imageUrl hides the message image. The view is recycled across shakes, so
        // it is set visible again when an image is present.
        if (!CShakeView.getShakeItem(this.shakeView).content.post.imageUrl.equals(""))
        {
          CShakeView.getMessageImage(this.shakeView).setVisibility(View.VISIBLE);
          CShakeView.getHostActivity(this.shakeView).imageLoader.loadImageWithPlaceholder(CShakeView.getHostActivity(this.shakeView), ImageUrls.getImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getMessageImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
        }
        else
        {
          CShakeView.getMessageImage(this.shakeView).setVisibility(View.GONE);
        }
        CShakeView.getMessageLayout(this.shakeView).setOnClickListener(new ShakeSecondClickListener(this));
        break;
      case 18:
        CShakeView.getHostActivity(this.shakeView).imageLoader.loadImageWithPlaceholder(CShakeView.getHostActivity(this.shakeView), ImageUrls.getImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.card.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getCardImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
        CShakeView.getCardTitle(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.card.title);
        // The checked flag picks which icon drawable is shown.
        if (CShakeView.getShakeItem(this.shakeView).content.card.checked)
          CShakeView.getCardIcon(this.shakeView).setImageResource(R.drawable.card_checked);
        else {
          CShakeView.getCardIcon(this.shakeView).setImageResource(R.drawable.card_unchecked);
        }
        CShakeView.getCardSummary(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.card.summary);
        CShakeView.getCardDetail(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.card.detail);
        CShakeView.getCardLayout(this.shakeView).setOnClickListener(new ShakeThirdClickListener(this));
        break;
      case 19:
        // The banner is drawn from the item's post imageUrl field.
        CShakeView.getHostActivity(this.shakeView).imageLoader.loadImageWithPlaceholder(CShakeView.getHostActivity(this.shakeView), ImageUrls.getImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getBannerImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
        CShakeView.getBannerLayout(this.shakeView).setOnClickListener(new ShakeActionClickListener(this));
        break;
      }
      // This runs after any type, making the result visible and ending the loading state.
      CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
      CShakeView.setLoading(this.shakeView, false);
    }
  }
}
