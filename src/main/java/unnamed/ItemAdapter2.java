/*
 * Grid adapter for the home menu. Each cell shows an ActionItem's title and a density-sized icon,
 * and clicks are routed through TemplateItemClickListener. Views are recycled through an
 * ItemViewHolder stored as the view tag. For MyApplication.templateId 26 every cell is a normal
 * item with an optional unread badge; for any other value the last cell becomes a fixed options
 * entry that opens OptionListActivity.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

import java.util.ArrayList;

public final class ItemAdapter2 extends BaseAdapter
{
  final main activity;
  Context context;
  private ArrayList items;
  private LayoutInflater mInflater;

  public ItemAdapter2(main parammain, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.items = paramArrayList;
    this.mInflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    ItemViewHolder localObject;
    // Only a convert view whose tag is an ItemViewHolder is reused; anything else gets a freshly
    // inflated cell with its holder attached.
    if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof ItemViewHolder))
    {
      localObject = (ItemViewHolder)paramView.getTag();
    }
    else
    {
      localObject = new ItemViewHolder(this);
      paramView = this.mInflater.inflate(R.layout.home_grid_item, null);
      paramView.findViewById(R.id.grid_cell);
      localObject.icon = ((ImageView)paramView.findViewById(R.id.grid_icon));
      localObject.title = ((TextView)paramView.findViewById(R.id.grid_title));
      localObject.badge = ((TextView)paramView.findViewById(R.id.grid_badge));
      paramView.setTag(localObject);
    }
    // Display metrics are read on every call to choose the icon variant.
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    // The URL's 32x32 token is swapped by density: 0.75 gives 48x48, 1.0 gives 64x64, 1.5 gives
    // 96x96 and 2.0 gives 128x128. Any other density, such as 3.0, falls back to 64x64. A URL
    // without the token is used unchanged.
    String iconUrl = localActionItem.imageUrl;
    // pick the icon size that matches the screen density
    if (localDisplayMetrics.density == 0.75D)
      iconUrl = iconUrl.replace("32x32", "48x48");
    else if (localDisplayMetrics.density == 1.0D)
      iconUrl = iconUrl.replace("32x32", "64x64");
    else if (localDisplayMetrics.density == 1.5D)
      iconUrl = iconUrl.replace("32x32", "96x96");
    else if (localDisplayMetrics.density == 2.0D)
      iconUrl = iconUrl.replace("32x32", "128x128");
    else
      iconUrl = iconUrl.replace("32x32", "64x64");
    // The title is set before the branch so the options cell can overwrite it.
    localObject.title.setText(localActionItem.title);
    if (MyApplication.templateId != 26)
    {
      // Every position except the last is a normal item. With 5 items, positions 0 to 3 load icons
      // and position 4 shows the options entry, so in this branch the last ActionItem's icon,
      // title and action are replaced.
      if (paramInt != -1 + this.items.size())
      {
        this.activity.imageLoader.loadImageWithPlaceholder(this.context, ImageUrls.getImageUrl(this.context, iconUrl, 0, 0), localObject.icon, null, 0, 0, null, 0);
        paramView.setOnClickListener(new TemplateItemClickListener(this.activity, localActionItem));
      }
      else
      {
        localObject.icon.setImageResource(R.drawable.menu_icon_options);
        localObject.title.setText(this.activity.getResources().getString(R.string.options_title));
        paramView.setOnClickListener(new OptionsClickListener(this));
      }
    }
    else
    {
      this.activity.imageLoader.loadImageWithPlaceholder(this.context, ImageUrls.getImageUrl(this.context, iconUrl, 0, 0), localObject.icon, null, 0, 0, null, 0);
      // The badge shows only when badges are enabled, the item's type is 250 and the message count
      // is positive, so a count of 3 shows "3". Otherwise it is hidden, so a recycled cell doesn't
      // keep an old badge.
      if ((main.isBadgeEnabled(this.activity)) && (localActionItem.type == 250) && (MyApplication.messageCount > 0))
      {
        localObject.badge.setVisibility(View.VISIBLE);
        localObject.badge.setText("" + MyApplication.messageCount);
      }
      else
      {
        localObject.badge.setVisibility(View.GONE);
      }
      paramView.setOnClickListener(new TemplateItemClickListener(this.activity, localActionItem));
    }
    return paramView;
  }
}
