package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{
  public MapCardLayout(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903109, this);
    MapCardActivity.bindImageView(paramMapCardActivity, (ImageView)findViewById(2131362080));
    MapCardActivity.bindTitleView(paramMapCardActivity, (TextView)findViewById(2131362008));
    MapCardActivity.bindAddressView(paramMapCardActivity, (TextView)findViewById(2131362085));
    MapCardActivity.bindHoursView(paramMapCardActivity, (TextView)findViewById(2131362083));
    MapCardActivity.bindPhoneView(paramMapCardActivity, (TextView)findViewById(2131362089));
    MapCardActivity.bindCallContainer(paramMapCardActivity, (RelativeLayout)findViewById(2131362087));
    MapCardActivity.loadCard(paramMapCardActivity);
  }
}
