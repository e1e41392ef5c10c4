/*
 * Feeds the share grid: each position maps to a ShareItem whose icon and label fill a
 * share_grid_item row, and the row id is the position itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {

	private ShareActivity activity;
	/**
	 * Every element must be a ShareItem, since getView casts each one.
	 */
	private List items;
	private LayoutInflater inflater;
	private Context context;

	public ShareGridAdapter(ShareActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemViewHolder holder;

		// A new row is inflated only when no recycled view is offered. Its ShareItemViewHolder is
		// kept as the view tag, so recycled rows skip the findViewById lookups.
		if (convertView == null) {
			holder = new ShareItemViewHolder(activity);
			// Inflated without a parent, so the grid attaches the row itself.
			convertView = inflater
					.inflate(R.layout.share_grid_item, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.label = (TextView) convertView.findViewById(R.id.label);

			convertView.setTag(holder);
		} else {
			holder = (ShareItemViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
		holder.label.setText(((ShareItem) items.get(position)).label);

		return convertView;
	}
}
