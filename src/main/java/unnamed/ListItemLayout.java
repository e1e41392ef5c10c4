package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;

public final class ListItemLayout extends LinearLayout
{
  public View contentView;
  public TextView titleText;

  public ListItemLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903216, this);
    this.contentView = findViewById(2131362538);
    this.titleText = ((TextView)findViewById(2131362537));
  }
}
