/*
 * Lists CityItem names for one level of the city picker, where the leading rows are the parent
 * cities already chosen. Each bound row gets a new touch listener for pressed coloring and a click
 * listener that acts on its position. Both listeners read the picker's level and activity through
 * this adapter's view field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * Holds CityItem entries; the click listener and CitySelectTask also read it directly to find
	 * the tapped city.
	 */
	public ArrayList cities;
	final WeShopSelectCityView view;
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView view, Context context,
			ArrayList cities) {
		this.cities = new ArrayList();
		this.view = view;
		this.cities = cities;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.cities.size();
	}

	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem item = (CityItem) this.cities.get(position);

		// For a null entry the row is not bound, and convertView is returned as given.
		if (item != null) {
			CityViewHolder holder;

			// A recycled view is reused only when its tag is a CityViewHolder; any other view is
			// replaced by a freshly inflated row.
			if ((convertView == null) || (convertView.getTag() == null)
					|| (!(convertView.getTag() instanceof CityViewHolder))) {
				holder = new CityViewHolder(this, (byte) 0);
				convertView = this.inflater.inflate(R.layout.weshop_city_row,  null);
				holder.nameView = ((TextView) convertView
						.findViewById(R.id.city_name));
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}

			if (!(item.name.equals(""))) {
				holder.nameView.setText(item.name);
			} else {
				holder.nameView.setText("");
			}

			// Listeners are created again on every bind because a recycled row may now stand for a
			// different position.
			convertView.setOnTouchListener(new CityItemTouchListener(this,
					position));

			// the first rows hold the already selected parent cities
			switch (WeShopSelectCityView.getLevel(this.view)) {
			case 1:
				if (position == 0)
					convertView
							.setBackgroundResource(R.color.weshop_background_gray_dark);
				else {
					convertView
							.setBackgroundResource(R.color.weshop_background_gray);
				}
				break;
			// At level 2 the second row shows the dark gray at about half alpha, the same way the
			// touch listener restores it.
			case 2:
				if (position == 0)
					convertView
							.setBackgroundResource(R.color.weshop_background_gray_dark);
				else if (position == 1)
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view)
							.getString(R.color.weshop_background_gray_dark)
							.replace("#ff", "#7f")));
				else {
					convertView
							.setBackgroundResource(R.color.weshop_background_gray);
				}
				break;
			default:
				convertView
						.setBackgroundResource(R.color.weshop_background_gray);
			}

			// The click listener is set last, after the background, and closes over this position.
			convertView
					.setOnClickListener(new CityItemClickListener(this,
							position));
		}

		return convertView;
	}
}
