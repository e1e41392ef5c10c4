/*
 * Supplies the rows of a side menu from a list of ActionItem objects. getView reuses a row only
 * when its tag is an ItemViewHolder, then sets icon, label and click listener by item type. Types
 * 100, 101, 102 and 105 get fixed entries. Every other type gets a built-in icon chosen from its
 * action id and title keywords, else a remote image, else none. The listeners made here read
 * menuBar and activity back through package-private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
	/**
	 * Package-private so the click listeners in this package can toggle the menu and start
	 * activities.
	 */
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	String title;
	private LayoutInflater inflater;

	public ActionListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id only identifies an item while the list order
		// stays the same.
		return position;
	}
	
	@Override
	public final View getView(int position, View currView, ViewGroup viewGroup) {
		// The list is raw, so every element must be an ActionItem or this cast throws; a null
		// element returns currView unchanged.
		ActionItem item = (ActionItem) items.get(position);
		if (item != null) {
			ItemViewHolder viewHolder;
			// A recycled row is reused only if its tag is an ItemViewHolder; any other tag, or
			// none, inflates a fresh row, so the cast below cannot fail.
			if ((currView == null) || (currView.getTag() == null) ||
					!((currView.getTag() instanceof ItemViewHolder))) {
				viewHolder = new ItemViewHolder(this);
				currView = inflater.inflate(R.layout.menu_list_item, null);
				viewHolder.icon = ((ImageView) currView.findViewById(R.id.ListItemIcon));
				viewHolder.label = ((TextView) currView.findViewById(R.id.ListItemLabel));
				currView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) currView.getTag();
			}
			
			// Types 100 and 105 both go home through HomeClickListener, 101 opens the menu page
			// and 102 runs the menu bar's callback if one is set.
			switch (item.type) {
			case 100:
				viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_home);
				viewHolder.label.setText(
						menuBar.getResources().getString(R.string.MainActivityTitle));
				currView.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_options);
				viewHolder.label.setText(
						menuBar.getResources().getString(R.string.options_title));
				currView.setOnClickListener(new MenuPageClickListener(this));
				break;
			case 102:
				viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
				viewHolder.label.setText(
						menuBar.getResources().getString(R.string.menu_refresh));
				currView.setOnClickListener(new MenuCallbackClickListener(this));
				break;
			case 105:
				viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_more);
				viewHolder.label.setText(
						menuBar.getResources().getString(R.string.menu_more));
				currView.setOnClickListener(new HomeClickListener(this));
				break;
			default:
				// v stays 0 when no rule matches or a lookup throws, for example indexOf on a null
				// title, and the row then falls through to the remote image or a blank icon.
				int v = 0;
				try {
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String itemTitle = item.title;
					// pick a built-in icon from the action id and keywords in the title
					if (actionId == 401) {
						v = R.drawable.menu_icon_a401;
					} else if (zid == 5 && 
							actionId == 1 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_intro)) != -1) {
						v = R.drawable.menu_icon_intro;
					} else if (actionId == 500 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_product)) != -1) {
						v = R.drawable.menu_icon_product;
					} else if (actionId == 500 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_news)) != -1) {
						v = R.drawable.menu_icon_news;
					} else if (actionId == 800) {
						v = R.drawable.menu_icon_a800;
					} else if (actionId == 500 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_event)) != -1) {
						v = R.drawable.menu_icon_event;
					} else if (actionId == 500 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_jobs)) != -1) {
						v = R.drawable.menu_icon_jobs;
					} else if (actionId == 500 &&
							itemTitle.indexOf(
									context.getString(R.string.keyword_message)) != -1) {
						v = R.drawable.menu_icon_message;
					} else if (itemTitle.indexOf(
							context.getString(R.string.keyword_phone)) != -1 ||
							itemTitle.indexOf(
									context.getString(R.string.keyword_contact)) != -1) {
						// The phone, map, photo and video checks apply to any id other than 401
						// and 800, so an item with id 600 whose title holds the map keyword gets
						// the map icon.
						v = R.drawable.menu_icon_phone;
					} else if (itemTitle.indexOf(
							context.getString(R.string.keyword_map)) != -1) {
						v = R.drawable.menu_icon_map;
					} else if (itemTitle.indexOf(
							context.getString(R.string.keyword_photo)) != -1) {
						v = R.drawable.menu_icon_photo;
					} else if (itemTitle.indexOf(
							context.getString(R.string.keyword_video)) != -1) {
						v = R.drawable.menu_icon_video;
					} else if (actionId == 500) {
						// Reached only by id-500 items whose titles matched none of the keywords
						// above; an id-500 title holding the map keyword already got the map icon.
						v = R.drawable.menu_icon_a500;
					} else {
						v = 0;
					}
				} catch (Exception ex) {
				}
				
				if (v != 0) {
					viewHolder.icon.setBackgroundResource(v);
				} else if (!item.imageUrl.equals("")) {
					// The rewrite is stored on the item itself, so "icon_32x32.png" becomes
					// "icon_64x64.png", and later binds find nothing left to replace.
					item.imageUrl = item.imageUrl.replace("32x32", "64x64");

					// Loads the remote image into the icon at 128 by 128 through the menu bar's
					// image loader.
					BaseMenuBar.getImageLoader(menuBar)
							.loadImageWithPlaceholder(activity, item.imageUrl, viewHolder.icon,
									null, 128, 128, null, 0);
				} else {
					// Clearing both the background and the image keeps a recycled row from showing
					// the previous item's icon.
					viewHolder.icon.setBackgroundResource(0);
					viewHolder.icon.setImageDrawable(null);
				}
				// An empty title clears the text that a recycled row already showed.
				if (!item.title.equals("")) {
					viewHolder.label.setText(item.title);
				} else {
					viewHolder.label.setText("");
				}
				
				// A new listener is set on every bind, replacing the one a recycled row held for
				// its earlier item.
				currView.setOnClickListener(new TemplateItemClickListener(activity, item));
				break;
			}
		}
		return currView;
	}
}
