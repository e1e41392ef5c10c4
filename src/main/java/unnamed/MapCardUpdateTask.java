/*
 * Fills the map card views from the activity's card data. It loads the image with a placeholder,
 * sets the title, address, hours and phone text, wires the call button to the dialer, and puts the
 * title in the header.
 */
package unnamed;

import cn.zhui.client3493016.MapCardActivity;

public final class MapCardUpdateTask
  implements Runnable
{
  final MapCardActivity activity;

  public MapCardUpdateTask(MapCardActivity paramMapCardActivity)
  {
    this.activity = paramMapCardActivity;
  }

  public final void run()
  {
    // The image URL is built from the card's image path, with 0 and 0 passed as the size
    // arguments.
    this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, MapCardActivity.getCardData(this.activity).imagePath, 0, 0), this.activity.imageView, MapCardActivity.getPlaceholder(this.activity), 0, 0, null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCardData(this.activity).title);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardData(this.activity).address);
    MapCardActivity.getHoursView(this.activity).setText(MapCardActivity.getCardData(this.activity).hours);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardData(this.activity).phone);
    MapCardActivity.getCallButton(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setHeader(MapCardActivity.getCardData(this.activity).title, null);
  }
}
