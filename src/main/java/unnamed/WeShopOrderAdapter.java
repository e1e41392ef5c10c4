/*
 * Supplies the rows of an order detail list from a WeShopOrderDetail, one row per entry of
 * data.items. Entries with a product use the item layout, showing an image, an optional tag, the
 * name, the subtitle, the formatted price, the quantity and up to two action buttons. Entries
 * without a product use the summary layout, filled from the order's stats and totals. Clicks on
 * the row and on each button go to listener objects that receive the adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderDetailPage;

public final class WeShopOrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private WeShopOrderDetail data;
	/**
	 * The page argument is not stored. The inflater and the image loader both come from the
	 * activity.
	 */
	public WeShopOrderAdapter(WeShopOrderDetailPage page, BaseActivity activity, WeShopOrderDetail myData)
	{
	    // The activity provides the inflater, the string and colour resources, and the imageLoader
	    // used in getView.
	    this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = myData;
	}
	
	public int getCount() {
		// The row count equals the number of items, summary entries included; data and data.items
		// must not be null.
		return data.items.size();
	}
	
	public Object getItem(int position) {
		return data.items.get(position);
	}
	
	public long getItemId(int position) {
		// The position is used as the row id.
		return position;
	}
	
	BaseActivity activity;
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		WeShopOrderItem item = (WeShopOrderItem) data.items.get(position);
		// A null entry returns convertView unchanged, and that view may itself be null.
		if(item == null)
			return v;
		if(item.product != null)
		{
			WeShopOrderItemHolder holder;
			// A new holder and layout are created when there is no view or the view carries no
			// tag; otherwise the view's tag is cast to the holder.
			if(v == null || v.getTag() == null)
			{
				holder = new WeShopOrderItemHolder(this);
				v = inflater.inflate(R.layout.weshop_order_detail_item, null);
			
				holder.image = (ImageView) v.findViewById(R.id.coverImage);
				holder.tagView = (TextView) v.findViewById(R.id.tag);
				holder.nameView = (TextView) v.findViewById(R.id.name);
				holder.subtitleView = (TextView) v.findViewById(R.id.itemSubtitle);
				holder.priceView = (TextView) v.findViewById(R.id.itemPrice);
				holder.quantityView = (TextView) v.findViewById(R.id.itemQuantity);
				holder.actionA = (TextView) v.findViewById(R.id.itemActionA);
				holder.actionB = (TextView) v.findViewById(R.id.itemActionB);	
			}
			else
			{
				holder = (WeShopOrderItemHolder) v.getTag();
			}
			
			// The image is requested with width and height 0, both from the URL helper and from
			// the loader.
			activity.imageLoader.loadImage(activity, ImageUrls.getImageUrl(activity, item.imageId, 0, 0), holder.image, 0, 0, null, 0);
			// A null or empty tag text hides the tag view; any other text shows it.
			if(item.tagText == null || item.tagText.equals(""))
				holder.tagView.setVisibility(View.GONE);
			else
			{
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.tagText);			
			}
			holder.nameView.setText(item.nameText);
			holder.subtitleView.setText(item.subtitle);
			holder.priceView.setText(item.priceInfo.format());
			// The label string and the number are joined with nothing in between. For example, a
			// label "Qty: " and a quantity of 3 give "Qty: 3".
			holder.quantityView.setText(activity.getString(R.string.order_quantity) + item.quantity);
			
			if(item.actions != null)
			{
				// A button is shown only when its slot exists and is non-null. For example, a
				// one-action list shows button A and hides button B.
				if(item.actions.size() > 0 && item.actions.get(0) != null)
				{
					holder.actionA.setVisibility(View.VISIBLE);
					holder.actionA.setText(((ActionItem) item.actions.get(0)).title);					
					// Action types 244 and 245 get the light background with the count_text
					// colour; every other type gets the dark background with white text.
					if(((ActionItem) item.actions.get(0)).type == 244 || ((ActionItem) item.actions.get(0)).type == 245)
					{
						holder.actionA.setBackgroundResource(R.drawable.btn_order_light);
						holder.actionA.setTextColor(activity.getResources().getColor(R.color.count_text));
					}
					else
					{
						holder.actionA.setBackgroundResource(R.drawable.btn_order_dark);
						holder.actionA.setTextColor(Color.WHITE);					
					}
					// Each button listener receives the whole item, not the single action it
					// displays.
					holder.actionA.setOnClickListener(new OrderItemActionListener(this, item));
				}
				else
				{
					holder.actionA.setVisibility(View.GONE);
				}
				
				if(item.actions.size() > 1 && item.actions.get(1) != null)
				{
					holder.actionB.setVisibility(View.VISIBLE);
					holder.actionB.setText(((ActionItem) item.actions.get(1)).title);
					if(((ActionItem) item.actions.get(1)).type == 244 || ((ActionItem) item.actions.get(1)).type == 245)
					{
						holder.actionB.setBackgroundResource(R.drawable.btn_order_light);
						holder.actionB.setTextColor(activity.getResources().getColor(R.color.count_text));
					}
					else
					{
						holder.actionB.setBackgroundResource(R.drawable.btn_order_dark);
						holder.actionB.setTextColor(Color.WHITE);					
					}
		
					holder.actionB.setOnClickListener(new OrderItemSecondActionListener(this, item));
				}
				else
				{
					holder.actionB.setVisibility(View.GONE);
				}
				
			} else {
				holder.actionA.setVisibility(View.GONE);
				holder.actionB.setVisibility(View.GONE);				
			}
						
			// The whole row also gets its own click listener for the item.
			v.setOnClickListener(new OrderItemClickListener(this, item));
		}
		else
		{
			// An entry with a null product is drawn as the summary row.
			WeShopOrderSummaryHolder holder;
			if(v == null || v.getTag() == null) {
                holder = new WeShopOrderSummaryHolder(this);
                v = inflater.inflate(R.layout.weshop_order_detail_summary, null);
                holder.first = (TextView) v.findViewById(R.id.timeline1);
                holder.second = (TextView) v.findViewById(R.id.timeline2);
                holder.third = (TextView) v.findViewById(R.id.timeline3);
                
                holder.fourth = (TextView) v.findViewById(R.id.info1);
                holder.fifth = (TextView) v.findViewById(R.id.info2);			
            }
            else
            {
				holder = (WeShopOrderSummaryHolder) v.getTag();
            }
			
			// These lines come from the order rather than from the item, so every entry without a
			// product shows the same text.
			holder.first.setText(data.stats.firstLine);
			holder.second.setText(data.stats.secondLine);
			holder.third.setText(data.stats.thirdLine);
			holder.fourth.setText(data.totals.firstLine);
			holder.fifth.setText(data.totals.secondLine);
		}
		
		return v;
	}

}
