/*
 * Binds order groups to rows of the order list. Each valid order reuses a tagged row or inflates a
 * new one. It fills in the title, the first item's image and name, the price, the amount and the
 * item count, then shows up to two action buttons. Clicks on the row and on the buttons go to
 * OrderItemClickListener, OrderOption1ClickListener and OrderOption2ClickListener, each given this
 * adapter and the order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
	private LayoutInflater inflater;

	/**
	 * Holds the OrderGroup rows. The constructor swaps in the caller's list, and
	 * OrderListUpdateRunnable may reassign it before notifying a change.
	 */
	ArrayList items = new ArrayList();
	final WeShopMyOrderView orderView;
	BaseActivity activity;

	public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, ItemProvider itemProvider, ArrayList data) {
		super(activity, itemProvider, data);
		this.orderView = orderView;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is its position, so an id follows the position rather than the order when the
		// list changes.
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		OrderGroup order = (OrderGroup) items.get(position);

		// Rows with a null order, an id of zero or below, or no items are left unbound; they get an
		// empty view.
		if (order != null && order.id > 0 && order.items != null && order.items.size() > 0) {
			OrderItemViewHolder viewHolder;
			// A row made by the empty-view branch has no tag, so it is never reused as an order
			// row and a fresh layout is inflated instead.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new OrderItemViewHolder(orderView);
				convertView = inflater.inflate(R.layout.weshop_my_order_item, null);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.textView1);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView2);
				viewHolder.priceView = (TextView) convertView.findViewById(R.id.priceView);
				viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleView);
				viewHolder.countView = (TextView) convertView.findViewById(R.id.countView);
				viewHolder.totalView = (TextView) convertView.findViewById(R.id.totalView);
				viewHolder.option1View = (TextView) convertView.findViewById(R.id.option1View);
				viewHolder.option2View = (TextView) convertView.findViewById(R.id.option2View);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderItemViewHolder) convertView.getTag();
			}

			viewHolder.titleView.setText(order.title);
			String imageurl = ImageUrls.getImageUrl(activity, ((OrderItem) order.items.get(0)).imageUrl, 0, 0);
			activity.imageLoader.loadImage(activity, imageurl, viewHolder.imageView, 0, 0, null, 0);
			viewHolder.priceView.setText(order.priceText);
			viewHolder.subtitleView.setText(((OrderItem) order.items.get(0)).name);
			viewHolder.countView.setText(order.amount.format());
			// The count replaces every "#" in the order_item_count string, so three items turn "#"
			// into "3".
			viewHolder.totalView.setText(activity.getString(R.string.order_item_count).replace("#",
					String.valueOf(order.items.size())));
			// Both buttons set their visibility in each branch and get fresh listeners, because a
			// recycled row may still carry a previous order's state.
			if (order.actions != null && order.actions.size() > 0) {
				viewHolder.option1View.setVisibility(View.VISIBLE);
				viewHolder.option1View.setText(((ActionItem) order.actions.get(0)).title);
				viewHolder.option1View.setOnClickListener(new OrderOption1ClickListener(this, order));
			} else
				viewHolder.option1View.setVisibility(View.GONE);

			// The second button needs at least two actions; with one action only the first button
			// shows.
			if (order.actions != null && order.actions.size() >= 2) {
				viewHolder.option2View.setVisibility(View.VISIBLE);
				viewHolder.option2View.setText(((ActionItem) order.actions.get(1)).title);
				viewHolder.option2View.setOnClickListener(new OrderOption2ClickListener(this, order));
			} else
				viewHolder.option2View.setVisibility(View.GONE);
			// The row listener is also reset on each bind, so it targets the order at this
			// position.
			convertView.setOnClickListener(new OrderItemClickListener(this, order));
		} else
			convertView = new View(activity);
		return convertView;
	}
}
