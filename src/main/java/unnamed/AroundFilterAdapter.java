/*
 * List adapter that shows one filter name per row, backed by the list given to the constructor.
 * Rows are inflated from the filter row layout. A holder with the name label is stored as the
 * row's tag, so the label is looked up once per inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundFilterAdapter extends BaseAdapter
{
  private WeShopAroundView aroundView;
  private ArrayList filters = new ArrayList();
  private LayoutInflater inflater;

  public AroundFilterAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList filters)
  {
    this.aroundView = aroundView;
    // The caller's list is kept by reference, not copied, so the empty list created at the field
    // is replaced and later changes to the caller's list appear on the next notify.
    this.filters = filters;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.filters.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.filters.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The row position serves as the id, so an id follows the position and not the filter when the
    // list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundFilterViewHolder holder;
    if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof AroundShopViewHolder))
    {
      holder = (AroundFilterViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_filter_row, null);
      holder = new AroundFilterViewHolder(this.aroundView);
      holder.labelText = ((TextView)convertView.findViewById(R.id.filter_name));
      convertView.setTag(holder);
    }
    // Items are cast to FilterItem, so the list may hold only FilterItem or null; a null item
    // leaves the label unchanged.
    FilterItem filterItem = (FilterItem)this.filters.get(position);
    if (filterItem != null)
      holder.labelText.setText(filterItem.name);
    return convertView;
  }
}
