/*
 * Builds the map card screen. It inflates the layout, hands the image, title, address, hours,
 * phone and call views to the activity through its bind helpers, then asks the activity to load
 * the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.MapCardActivity;
import cn.zhui.client3493016.R;

public final class MapCardLayout extends LinearLayout
{
  public MapCardLayout(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.map_card, this);
    MapCardActivity.bindImageView(paramMapCardActivity, (ImageView)findViewById(R.id.map_card_image));
    MapCardActivity.bindTitleView(paramMapCardActivity, (TextView)findViewById(R.id.clist_item_title));
    MapCardActivity.bindAddressView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_address));
    MapCardActivity.bindHoursView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_hours));
    MapCardActivity.bindPhoneView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_phone));
    MapCardActivity.bindCallContainer(paramMapCardActivity, (RelativeLayout)findViewById(R.id.map_card_call));
    // loadCard is called last, after every view is bound, so all the views are already set when it
    // runs.
    MapCardActivity.loadCard(paramMapCardActivity);
  }
}
