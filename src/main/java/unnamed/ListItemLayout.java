/*
 * Inflates the list item layout into this LinearLayout and keeps its content view and title text
 * so callers can fill them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;

public final class ListItemLayout extends LinearLayout
{
  public View contentView;
  public TextView titleText;

  /**
   * The activity argument is not used.
   */
  public ListItemLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.list_item_layout, this);
    this.contentView = findViewById(R.id.list_item_content);
    this.titleText = ((TextView)findViewById(R.id.list_item_title));
  }
}
