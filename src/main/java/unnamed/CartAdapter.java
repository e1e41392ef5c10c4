/*
 * Backs the cart ListView with a flat list of CartItem rows. Rows with a non-null price are items
 * and rows without one are group headers, and each kind uses its own layout and holder fields.
 * Constructing the adapter replaces the cart view's checkStates map with one entry per row, all
 * false. getView reuses a recycled view only when its holder has the fields that row kind needs,
 * then binds the data and attaches fresh listeners that carry the adapter, the row position and,
 * for some, the item itself. Those listeners, like ItemTouchListener, write back into the cart
 * view's selection state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * Rows whose item has a price are cart items; the others are group headers.
 */
public final class CartAdapter extends BaseAdapter {
	BaseActivity activity;
	/**
	 * The initial empty list is overwritten in the constructor; rows are read from it by position,
	 * so its order is the display order.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Package-visible so the row listeners, such as ItemTouchListener, can reach the cart view's
	 * selection state.
	 */
	final WeShopCartView cartView;
	private LayoutInflater inflater;

	public CartAdapter(WeShopCartView view, BaseActivity baseActivity,
			ArrayList arraylist) {
		super();
		cartView = view;
		activity = baseActivity;
		items = arraylist;
		inflater = LayoutInflater.from(activity);
		// Keys are the row positions 0 to size-1, so the map matches only this row list; an empty
		// list leaves it empty.
		view.checkStates = new HashMap();
		for (int i = 0; i < arraylist.size(); i++)
			view.checkStates.put(Integer.valueOf(i), Boolean.valueOf(false));

	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(final int position, View convertView,
			ViewGroup viewgroup) {
		WeShopCartItemHolder holder = null;
		// With no recycled view, the row kind picks the layout: list_weshop_cartitem for item
		// rows, list_weshop_cartitem2 for headers.
		if (convertView == null) {
			holder = new WeShopCartItemHolder(cartView);
			if (((CartItem) items.get(position)).price != null) {
				convertView = inflater.inflate(R.layout.list_weshop_cartitem,
						null);
				holder.idText = (TextView) convertView
						.findViewById(R.id.TextView_ShopId);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.ImageView_checkItem);
				holder.checkLayout = (LinearLayout) convertView
						.findViewById(R.id.TableRow_check);
				holder.infoLayout = (LinearLayout) convertView
						.findViewById(R.id.LinearLayout_info);
				holder.image = (ImageView) convertView
						.findViewById(R.id.ImageView_shop_image);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.TextView_shop_title);
				holder.specText = (TextView) convertView
						.findViewById(R.id.TextView_shop_attr);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.TextView_shop_stock);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.TextView_shop_less);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.TextView_shop_stock);
				holder.countText = (TextView) convertView
						.findViewById(R.id.TextView_ProductSum);
			} else {
				convertView = inflater.inflate(R.layout.list_weshop_cartitem2,
						null);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.ImageView_CheckGroup);
				holder.groupNameText = (TextView) convertView
						.findViewById(R.id.stock);
			}
			// The holder is kept in the tag so a recycled view can skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			// BaseAdapter reports a single view type here, so the list may pass back a view of
			// either kind; the null checks below detect a mismatch by which holder fields are set.
			holder = (WeShopCartItemHolder) convertView.getTag();
			// A recycled header view has no countText, so an item row inflates a fresh item layout
			// here.
			if (((CartItem) items.get(position)).price != null
					&& holder.countText == null) {
				holder = new WeShopCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.list_weshop_cartitem,
						null);
				holder.idText = (TextView) convertView
						.findViewById(R.id.TextView_ShopId);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.ImageView_checkItem);
				holder.checkLayout = (LinearLayout) convertView
						.findViewById(R.id.TableRow_check);
				holder.infoLayout = (LinearLayout) convertView
						.findViewById(R.id.LinearLayout_info);
				holder.image = (ImageView) convertView
						.findViewById(R.id.ImageView_shop_image);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.TextView_shop_title);
				holder.specText = (TextView) convertView
						.findViewById(R.id.TextView_shop_attr);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.TextView_shop_stock);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.TextView_shop_less);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.TextView_shop_stock);
				holder.countText = (TextView) convertView
						.findViewById(R.id.TextView_ProductSum);
				convertView.setTag(holder);
			} else if (((CartItem) items.get(position)).price == null
					&& holder.groupNameText == null) {
				// A recycled item view has no groupNameText, so a header row inflates a fresh header
				// layout here.
				holder = new WeShopCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.list_weshop_cartitem2,
						null);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.ImageView_CheckGroup);
				holder.groupNameText = (TextView) convertView
						.findViewById(R.id.stock);
				convertView.setTag(holder);
			}
		}
		// From here the holder always matches the row kind, so every field used below was looked
		// up in this layout.
		final CartItem item = (CartItem) items.get(position);
		if (((CartItem) items.get(position)).price != null) {
			// The icon follows item.selected, not the checkStates map built in the constructor.
			if (item.selected)
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_select_selected));
			else
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_select_disable));
			// Appending to "" turns the numeric itemId into text; this TextView is also the row's
			// focus target below.
			holder.idText.setText((new StringBuilder()).append("")
					.append(item.itemId).toString());
			holder.nameText.setText(item.name);
			// 8 is View.GONE; a reused row may have hidden the spec.
			holder.specText.setVisibility(View.VISIBLE);
			if (item.spec != null && !"".equals(item.spec))
				holder.specText.setText(item.spec);
			else
				holder.specText.setVisibility(View.GONE);
			// price is non-null in this branch by the row-kind rule, and format() supplies the
			// shown text.
			holder.priceText.setText(item.price.format());
			// Both the requested URL size and the target size are 96dp converted by
			// DensityUtil.dip2px, so the fetched image matches the square it is shown in.
			activity.imageLoader.loadImage(
					activity,
					ImageUrls.getImageUrl(activity, item.imageUrl, DensityUtil
							.dip2px(activity, 96F), DensityUtil.dip2px(activity, 96F)), holder.image, DensityUtil
							.dip2px(activity, 96F), DensityUtil.dip2px(
							activity, 96F), null, 0);
			holder.timeText.setVisibility(View.GONE);
			holder.countText.setText(String.valueOf(item.count));
			// The touch listener records this row's position before the click listener runs,
			// because it returns false and lets the click through.
			holder.idText.setOnTouchListener(new ItemTouchListener(this,
					position));
			holder.idText.setOnClickListener(new ItemTextClickListener(this));
			// Focus is cleared on every bind and restored only on the row whose position equals
			// the cart view's selected position (-1 means none), so a recycled view does not keep
			// another row's focus.
			holder.idText.clearFocus();
			if (WeShopCartView.getSelectedPosition(cartView) != -1
					&& WeShopCartView.getSelectedPosition(cartView) == position)
				holder.idText.requestFocus();
			// Each bind creates new listeners that replace those of the view's previous row, so
			// position and item always refer to the current row.
			holder.checkLayout
					.setOnClickListener(new ItemLayoutClickListener(this, item,
							position));
			holder.countText.setOnClickListener(new ItemCountClickListener(
					this, item, position));
			holder.infoLayout.setOnClickListener(new ItemRowClickListener(this,
					item));
		} else {
			// Header rows bind only the check icon and the group name; a tap on the icon goes to
			// ItemCheckClickListener with the row position.
			if (item.selected)
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_select_selected));
			else
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_select_disable));
			holder.groupNameText.setText(item.groupName);
			holder.icon
					.setOnClickListener(new ItemCheckClickListener(this, position));
		}
		return convertView;
	}
}
