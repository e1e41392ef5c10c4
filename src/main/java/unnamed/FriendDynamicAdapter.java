/*
 * Supplies a list with the friends' feed entries held in items, choosing a row type for each entry
 * by whether it has a photo. getItemViewType and getView must agree on that test, because the list
 * reuses a row only for a position of the same type, and getView casts the reused row's tag to
 * that type's holder. Both row types inflate the same layout: the text row hides its image area
 * and the photo row fills it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.component.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;

/** Rows of the friends' feed: a photo row for an entry with a photo, a text row otherwise. */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * The list is the caller's own, not a copy, so changes the caller makes show up here once the
	 * list is redrawn.
	 */
	public ArrayList items;
	private BaseActivity activity;

	public FriendDynamicAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Two types, matching the 0 and 1 that getItemViewType returns; a count lower than the
		// largest type plus one breaks row reuse.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 0 is the text row and type 1 the photo row. getView makes the same null test to
		// choose its branch.
		return ((DynamicItem) items.get(position)).info.photo == null ? 0 : 1;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		DynamicItem item = (DynamicItem) items.get(position);
		if (item.info.photo == null) {
			if (view == null) {
				view = View.inflate(activity, R.layout.friend_dynamic_item, null);
				FriendDynamicTextViewHolder holder = new FriendDynamicTextViewHolder(null);
				holder.avatar = (RoundImageView) view.findViewById(R.id.dynamic_avatar);
				holder.name = (TextView) view.findViewById(R.id.dynamic_name);
				holder.date = (TextView) view.findViewById(R.id.dynamic_date);
				holder.title = (TextView) view.findViewById(R.id.dynamic_title);
				holder.summary = (TextView) view.findViewById(R.id.dynamic_summary);
				// The text row hides the shared image area once, when the row is inflated. A
				// reused text row keeps it hidden because it is only reused for text positions.
				view.findViewById(R.id.dynamic_images).setVisibility(View.GONE);
				view.setTag(holder);
			}
			FriendDynamicTextViewHolder holder = (FriendDynamicTextViewHolder) view.getTag();
			bind(item, holder.avatar, holder.name, holder.date, holder.title, holder.summary);
		} else {
			if (view == null) {
				view = View.inflate(activity, R.layout.friend_dynamic_item, null);
				FriendDynamicViewHolder holder = new FriendDynamicViewHolder(null);
				holder.avatar = (RoundImageView) view.findViewById(R.id.dynamic_avatar);
				holder.name = (TextView) view.findViewById(R.id.dynamic_name);
				holder.date = (TextView) view.findViewById(R.id.dynamic_date);
				holder.title = (TextView) view.findViewById(R.id.dynamic_title);
				holder.summary = (TextView) view.findViewById(R.id.dynamic_summary);
				holder.images = (LayoutImageView) view.findViewById(R.id.dynamic_images);
				view.setTag(holder);
			}
			FriendDynamicViewHolder holder = (FriendDynamicViewHolder) view.getTag();
			bind(item, holder.avatar, holder.name, holder.date, holder.title, holder.summary);
			// The photo goes in as a one-element ArrayList, the list type that setImageResource
			// takes.
			holder.images.setImageResource(activity, new ArrayList(Collections.singletonList(item.info.photo)));
		}
		return view;
	}

	/**
	 * Fills the fields both row types share and starts the avatar load. It replaces all four
	 * texts, so a reused row shows nothing left from its last entry.
	 */
	private void bind(DynamicItem item, RoundImageView avatar, TextView name, TextView date, TextView title, TextView summary) {
		name.setText(item.name);
		date.setText(item.date);
		title.setText(item.title);
		summary.setText(item.summary);
		// The avatar side in pixels for 40 dip, for example 80 at density 2.0. The same size goes
		// to the URL builder and to the loader for both width and height.
		int size = DensityUtil.dip2px(activity, 40);
		activity.imageLoader.loadRoundImage(activity, ImageUrls.getImageUrl(activity, item.avatar, size, size), avatar, size, size, null, 0);
	}
}
