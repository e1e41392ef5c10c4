/*
 * Adapts a list of ListItem entries to rows of the clist_item layout, one row per entry, with each
 * row's position as its id.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListFullView;

import java.util.List;

/** The rows of a full list: each entry's image (an image entry or a row) and title. */
public final class CListFullAdapter extends BaseAdapter {
	private BaseActivity activity;
	private LayoutInflater inflater;
	List items;

	public CListFullAdapter(CListFullView listView, BaseActivity activity, LayoutInflater inflater, List items) {
		this.activity = activity;
		this.inflater = inflater;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Only a newly inflated row needs its button and loading spinner hidden; recycled rows
		// come back with them already hidden.
		if (view == null) {
			view = inflater.inflate(R.layout.clist_item, parent, false);
			view.findViewById(R.id.clist_item_button).setVisibility(View.GONE);
			view.findViewById(R.id.clist_item_loading).setVisibility(View.GONE);
		}
		ListItem item = (ListItem) items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.clist_item_image);
		image.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		// The image is requested square at 60 dp in pixels, for example 120 × 120 at a density of
		// 2, with the activity's default image as placeholder.
		int width = DensityUtil.dip2px(activity, 60);
		activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, item.imageUrl, width, width), image, activity.defaultImage, width, width, null, 0);
		((TextView) view.findViewById(R.id.clist_item_title)).setText(Html.fromHtml(item.title));
		return view;
	}
}
