/*
 * List adapter for logistics entries. Each row shows an optional date label, a time and content
 * text. The first row gets its own background and white text; the others get the normal background
 * and dark grey text. Rows are inflated once and reused through a LogisticViewHolder kept as the
 * row's tag.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private WeShopLogisticView view;

	private LayoutInflater inflater;

	/**
	 * Holds LogisticItem objects; when setItems replaces the list, the caller must call
	 * notifyDataSetChanged for the change to show.
	 */
	private List items;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity context, List items) {
		this.view = view;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder holder = null;
		// A recycled view with no tag is treated as new and inflated again, so the cast in the
		// else branch always finds a holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new LogisticViewHolder(view);
			convertView = this.inflater.inflate(R.layout.weshop_logistic_item_layout, null);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.timeView = (TextView) convertView.findViewById(R.id.display_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.cubeLayout);
			convertView.setTag(holder);
		} else {
			holder = (LogisticViewHolder) convertView.getTag();
		}
		
		// Background and colours are set in both branches because a recycled row may have been
		// drawn at position 0 before.
		if(position == 0) {
			holder.layout.setBackgroundResource(R.drawable.bg_type_1_first);
			holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
			holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
		} else {
			holder.layout.setBackgroundResource(R.drawable.bg_type_1_n);
			holder.timeView.setTextColor(Color.parseColor("#444649"));
			holder.contentView.setTextColor(Color.parseColor("#444649"));
		}
		
		LogisticItem item = (LogisticItem)items.get(position);
		
		// An empty label hides the status view, so only the first item of each day shows a date;
		// label must not be null here.
		if(item.label.equals("")) {
			holder.statusView.setVisibility(View.GONE);
		} else {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(item.label);
		}
		
		// Shows the text between the first space and the last colon, so a time part of "14:25:30"
		// becomes "14:25". The time must have a space before a colon, or substring throws.
		holder.timeView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
		holder.contentView.setText(item.content);
		
		return convertView;
	}
}
