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
    this.activity.imageLoader.load(this.activity, ImageUrls.buildUrl(this.activity, MapCardActivity.getCardData(this.activity).imagePath, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity)), MapCardActivity.getPlaceholder(this.activity), this.activity.targetView, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCardData(this.activity).title);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardData(this.activity).address);
    MapCardActivity.getHoursView(this.activity).setText(MapCardActivity.getCardData(this.activity).hours);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardData(this.activity).phone);
    MapCardActivity.getCallButton(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setHeader(MapCardActivity.getCardData(this.activity).title, null);
  }
}
