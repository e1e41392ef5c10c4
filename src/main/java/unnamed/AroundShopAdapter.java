/*
 * Adapter for the nearby shop list. It fills one row per shop with logo, name, hours, distance and
 * a discount badge. It extends the shared list adapter, which gets the same shop list and item
 * provider, and overrides getItemView to build the row. The shop list is the view's own list, held
 * by reference, so shops the loader appends appear once AroundShopsUpdater calls
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter
{
  private WeShopAroundView aroundView;
  private ArrayList shops = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;

  /**
   * AroundShopsUpdater passes the view's scroll listener as the item provider and the view's shop
   * list as the data.
   */
  AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity, ItemProvider itemProvider, ArrayList shops, ListView listView)
  {
    super(activity, itemProvider, shops);
    this.aroundView = aroundView;
    this.activity = activity;
    this.shops = shops;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.shops.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.shops.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    AroundShopViewHolder holder;
    // A recycled row is reused only when its tag is this adapter's holder type. Otherwise a new
    // row is inflated and its five views are looked up once.
    if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof AroundShopViewHolder))
    {
      holder = (AroundShopViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_shop_row, null);
      holder = new AroundShopViewHolder(this.aroundView);
      holder.photo = ((RoundImageView)convertView.findViewById(R.id.shop_logo));
      holder.discountText = ((TextView)convertView.findViewById(R.id.shop_discount));
      holder.nameText = ((TextView)convertView.findViewById(R.id.shop_name));
      holder.hoursText = ((TextView)convertView.findViewById(R.id.shop_hours));
      holder.distanceText = ((TextView)convertView.findViewById(R.id.shop_distance));
      convertView.setTag(holder);
    }
    // Items are cast to ShopDetail, and a null entry leaves the row as it was.
    ShopDetail shop = (ShopDetail)this.shops.get(position);
    if (shop != null)
    {
      // The fields are compared with "", so they must not be null. An empty logo, name or distance
      // clears the reused row's old value.
      if (!shop.logo.equals(""))
        this.activity.imageLoader.loadImage(this.activity, shop.logo, holder.photo, 70, 70, "", 0);
      else
        holder.photo.setImageDrawable(null);
      if (!shop.name.equals(""))
        holder.nameText.setText(shop.name);
      else
        holder.nameText.setText("");
      // Empty hours still show the fixed label, with a fixed placeholder in place of the time.
      if (!shop.hours.equals(""))
        holder.hoursText.setText("营业时间: " + shop.hours);
      else
        holder.hoursText.setText("营业时间: 暂无");
      if (!shop.distance.equals(""))
        holder.distanceText.setText(shop.distance);
      else
        holder.distanceText.setText("");
      // Only discount type 1 shows the badge. Any other value hides it with INVISIBLE, which keeps
      // its space in the layout. Each branch sets visibility, so a reused row never keeps a badge
      // from an earlier shop.
      switch (shop.discountType)
      {
      case 1:
        holder.discountText.setVisibility(View.VISIBLE);
        holder.discountText.setText("折");
        holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.discount_background));
        break;
      default:
        holder.discountText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
