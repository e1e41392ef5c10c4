/*
 * Supplies the rows of the options list, where each row is an OptionItem showing a label and an
 * icon. The icon is looked up by the name "icon_menu" plus a number derived from the row position.
 * The number follows a shifted scheme when the activity's useSpecialIcons flag is on. The item's
 * type picks the click listener: 1, 2 and 3 get SettingsOpenListener, LogoutHolder and
 * UpdateCheckHolder. Each row also gets an OptionTouchListener that knows its position. Binding
 * reads activity.listView, so that field must be set before the list draws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity act, Context context, ArrayList linkItems) {
		super();

		activity = act;
		// The list is held by reference, so the caller's list and the adapter's are the same
		// object.
		items = linkItems;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
		// The row id is the item's action type, not its position, so two items with the same type
		// share an id.
		return ((OptionItem) items.get(position)).type;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View convertView = view;
		OptionItem item = (OptionItem) items.get(position);

		// For a null item nothing is bound, and the view is returned exactly as it was passed in.
		if (item != null) {
			OptionViewHolder holder = null;

			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (OptionViewHolder) convertView.getTag();
			} else {
				holder = new OptionViewHolder(this);
				convertView = inflater.inflate(R.layout.option_list_item, null);
				holder.label = (TextView) convertView.findViewById(R.id.item_label);
				holder.icon = (ImageView) convertView.findViewById(R.id.listicon);
				convertView.setTag(holder);
			}

			holder.label.setText(item.label);

			// with special icons, every position after the first skips one icon index
			if (activity.useSpecialIcons) {
				// Position 0 maps to "icon_menu0", and positions 1 to 5 map to the position plus
				// one; position 3, for example, loads "icon_menu4". Positions above 5 match no
				// case and get no new icon.
				switch (position) {
				case 0:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));
					break;

				case 1:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 2:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 3:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 4:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 5:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				}
			} else {
				// Without special icons the number is the position itself; position 3, for
				// example, loads "icon_menu3".
				holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));
			}

			// Types outside 1 to 3 set no listener, so a recycled row keeps its previous one.
			switch (item.type) {
			case 1:
				convertView.setOnClickListener(new SettingsOpenListener(this));
				break;

			case 2:
				convertView.setOnClickListener(new LogoutHolder(this));
				break;

			case 3:
				convertView.setOnClickListener(new UpdateCheckHolder(this));
				break;
			}

			// A new touch listener is set on every bind, so a recycled row reports its current
			// position.
			convertView.setOnTouchListener(new OptionTouchListener(this, position));
			// This runs for every row bound, so the list background is set again each time.
			activity.listView.setBackgroundResource(R.drawable.topbar);
		}

		return convertView;
	}
}
