/*
 * Lays the personal centre's items out two per row: row n shows items 2n and 2n+1 of the
 * HomePageResult. Each row inflates personal_center_item, fills both halves through bind and gives
 * each half its own click listener; an odd item count leaves the last row's right half invisible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;

/** The personal centre's cells, two to a row, each with its picture, title and count. */
public final class PersonalCenterAdapter extends BaseAdapter {
	final Context context;
	final WeShopPersonalCenterView view;
	private final HomePageResult page;

	public PersonalCenterAdapter(Context context, WeShopPersonalCenterView view, HomePageResult page) {
		this.context = context;
		this.view = view;
		this.page = page;
	}

	public int getCount() {
		// Rows round up: 5 items give (5+1)/2 = 3 rows, and 4 items give 2.
		return (page.items.size() + 1) / 2;
	}

	public Object getItem(int position) {
		// Returns only the row's left item; the right one is not reachable through getItem.
		return page.items.get(position * 2);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: each call inflates a fresh layout and holder.
		PersonalCenterItemHolder holder = new PersonalCenterItemHolder(view);
		convertView = View.inflate(context, R.layout.personal_center_item, null);
		holder.firstRow = (LinearLayout) convertView.findViewById(R.id.pc_first);
		holder.secondRow = (LinearLayout) convertView.findViewById(R.id.pc_second);
		holder.firstImage = (ImageView) convertView.findViewById(R.id.pc_first_image);
		holder.secondImage = (ImageView) convertView.findViewById(R.id.pc_second_image);
		holder.titleA = (TextView) convertView.findViewById(R.id.pc_first_title);
		holder.titleB = (TextView) convertView.findViewById(R.id.pc_second_title);
		holder.countA = (TextView) convertView.findViewById(R.id.pc_first_count);
		holder.countB = (TextView) convertView.findViewById(R.id.pc_second_count);
		ProductItem first = (ProductItem) page.items.get(position * 2);
		bind(first, holder.firstImage, holder.titleA, holder.countA);
		holder.firstRow.setOnClickListener(new PersonalCenterItemClickListener(this, first));
		// For row 2 of 5 items, 2*2+1 = 5 is not below 5, so the right half is hidden; INVISIBLE
		// keeps its space, so the left half keeps its width.
		if (position * 2 + 1 < page.items.size()) {
			ProductItem second = (ProductItem) page.items.get(position * 2 + 1);
			bind(second, holder.secondImage, holder.titleB, holder.countB);
			holder.secondRow.setOnClickListener(new PersonalCenterItemSecondaryClickListener(this, second));
		} else {
			holder.secondRow.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private void bind(ProductItem item, ImageView image, TextView title, TextView count) {
		BaseActivity activity = WeShopPersonalCenterView.getActivity(view);
		// Uses the item's first picture URL; ProductItem always holds at least one, an empty
		// string when none came.
		activity.imageLoader.loadImage(activity, ImageUrls.getImageUrl(activity, (String) item.imageUrls.get(0), 0, 0), image, 0, 0, null, 0);
		title.setText(item.title);
		// A count of zero or less shows as blank text.
		count.setText(item.count > 0 ? String.valueOf(item.count) : "");
	}
}
