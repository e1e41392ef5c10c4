/*
 * Binds the shop home list, where each list entry is a ShopHomeRow holding up to two products
 * shown side by side. getView sizes the left image and its box from the content width of
 * WeShopShopHomeView, loads the first image URL through the activity's image loader, and sets
 * title, price and a click listener. The right cell is bound the same way, or hidden when the row
 * has no right product. setItems swaps the backing list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
* This class is an adapter for shop home list
*
*/
public final class ShopHomeAdapter extends BaseAdapter {
  /**
  * This is a layout inflater instance
  */
  private LayoutInflater inflater;
  /**
   * Entries are ShopHomeRow objects; getView casts each one to that type.
   */
  private ArrayList items;
  BaseActivity activity;
  private WeShopShopHomeView shopHomeView;

  /**
  * This in the constructor of ShopHomeAdapter
  * 
  * @param shopHomeView This holds a reference to parent view
  * @param activity This holds a reference to parent activity
  * @param items This holds a reference to data source
  */
  public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity,
    ArrayList items) {
    this.items = new ArrayList();
    this.shopHomeView = shopHomeView;
    this.activity = activity;
    this.items = items;
    inflater = LayoutInflater.from(this.activity);
  }

  /**
  * This routine is to set data source
  * 
  * @param items This is a reference to data source
  */
  public final void setItems(ArrayList items) {
    // Only the reference changes; nothing here tells the list view to redraw.
    this.items = items;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    return items.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    ShopHomeViewHolder viewHolder;
    View view;
    ProductItem leftItem = ((ShopHomeRow) items.get(position)).leftItem;
    ProductItem rightItem = ((ShopHomeRow) items.get(position)).rightItem;

    // The holder caches all ten child views once, so rebinding a recycled row needs no
    // findViewById calls.
    if (convertView == null) {
      viewHolder = new ShopHomeViewHolder(shopHomeView);
      view = this.inflater.inflate(R.layout.weshop_shop_home_row, null);
      viewHolder.leftRow = ((LinearLayout) view.findViewById(R.id.left_product));
      viewHolder.leftImage = ((ImageView) view.findViewById(R.id.product_main_image));
      viewHolder.leftTitle = ((TextView) view.findViewById(R.id.product_title));
      viewHolder.leftPrice = ((TextView) view.findViewById(R.id.product_price));
      viewHolder.leftImageBox = ((RelativeLayout) view.findViewById(R.id.product_main_image_box));
      viewHolder.rightImageBox = ((RelativeLayout) view.findViewById(R.id.product_main_image_box1));
      viewHolder.rightRow = ((LinearLayout) view.findViewById(R.id.right_product));
      viewHolder.rightImage = ((ImageView) view.findViewById(R.id.product_main_image1));
      viewHolder.rightTitle = ((TextView) view.findViewById(R.id.product_title1));
      viewHolder.rightPrice = ((TextView) view.findViewById(R.id.product_price1));
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (ShopHomeViewHolder) view.getTag();
    }

    // A row whose left product is null gets null back instead of a view.
    if (leftItem == null) {
      return null;
    }

    RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) (viewHolder.leftImage
      .getLayoutParams());
    LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams) (viewHolder.leftImageBox
      .getLayoutParams());
    // The cell height is (content width - 30dp) / 2: with a content width of 720 and dip2px(30)
    // giving 90, both image and box get (720 - 90) / 2 = 315.
    imageParams.height = (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(
      this.activity, 30.0F))
      / 2;
    boxParams.height = (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(
      this.activity, 30.0F))
      / 2;
    viewHolder.leftImageBox.setLayoutParams(boxParams);
    viewHolder.leftImage.setLayoutParams(imageParams);
    // Only imageUrls entry 0 is used, so each product needs at least one URL. The request size is
    // (content width - 15dp) / 2 on both sides, e.g. (720 - 45) / 2 = 337 with integer division,
    // which differs from the 30dp-based cell height.
    this.activity.imageLoader.loadImage(this.activity,
      ImageUrls.getImageUrl(this.activity, (String) leftItem.imageUrls.get(0),
        (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(this.activity, 15.0F))
          / 2, 0), viewHolder.leftImage,
        (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(this.activity, 15.0F))
          / 2,
        (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(this.activity, 15.0F))
          / 2, null, 0);
    viewHolder.leftTitle.setText(leftItem.title);
    viewHolder.leftPrice.setText(leftItem.price.format());
    // The listener carries the product itself, so a recycled row never opens the product it showed
    // before.
    viewHolder.leftRow.setOnClickListener(new ShopHomeLeftClickListener(this, leftItem));

    // INVISIBLE rather than GONE keeps the empty right half in the layout.
    if (rightItem == null) {
      viewHolder.rightRow.setVisibility(View.INVISIBLE);
      return view;
    }

    // Visibility is set back to VISIBLE because this recycled row may have hidden its right half
    // for a row with one product.
    viewHolder.rightRow.setVisibility(View.VISIBLE);
    imageParams = (RelativeLayout.LayoutParams) (viewHolder.rightImage.getLayoutParams());
    boxParams = (LinearLayout.LayoutParams) (viewHolder.rightImageBox.getLayoutParams());
    imageParams.height = (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(
      this.activity, 30.0F))
      / 2;
    boxParams.height = (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(
      this.activity, 30.0F))
      / 2;
    viewHolder.rightImageBox.setLayoutParams(boxParams);
    viewHolder.rightImage.setLayoutParams(imageParams);
    this.activity.imageLoader
      .loadImage(this.activity,
        ImageUrls.getImageUrl(this.activity, (String) rightItem.imageUrls.get(0),
          (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(this.activity,
            15.0F))
            / 2, 0),
      viewHolder.rightImage, (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(
        this.activity, 15.0F))
        / 2,
        (WeShopShopHomeView.getContentWidth(shopHomeView) - DensityUtil.dip2px(this.activity, 15.0F))
          / 2, null, 0);
    viewHolder.rightTitle.setText(rightItem.title);
    viewHolder.rightPrice.setText(rightItem.price.format());

    // Set last, after the right cell is fully bound.
    viewHolder.rightRow.setOnClickListener(new ShopHomeRightClickListener(this, rightItem));

    return view;
  }

}
