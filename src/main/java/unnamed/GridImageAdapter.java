/*
 * Adapter that shows the grid's image items as square cells sized by the grid's cell size. Each
 * picture is loaded through the activity's image loader, with the activity's default image as
 * placeholder. The items field starts as the grid's image list, and GridUpdateRunnable reassigns
 * it on later pages before calling notifyDataSetChanged. Each cell gets a new ImageClickListener
 * for its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.component.MyGridImageView;
import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends
		BaseAdapter {
	private CListGridView cListGridView;

	GridImageAdapter(CListGridView gridView, BaseActivity activity) {
		cListGridView = gridView;
		items = CListGridView.getImageItems(cListGridView);
		mActivity = activity;
	}

	/**
	 * Package-visible so GridUpdateRunnable can swap in the grid's list when later pages arrive.
	 */
	ArrayList items;

	private BaseActivity mActivity;

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ImageItem imageItem = (ImageItem) items.get(position);
		MyGridImageView gridImageView = null;
		if (convertView == null) {
			// A null item with no view to reuse yields a null view.
			if (imageItem == null)
				return null;

			gridImageView = new MyGridImageView(mActivity, true);
			// Width and height both use the cell size, which makes the cells square.
			gridImageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(cListGridView), CListGridView
							.getCellSize(cListGridView)));
			gridImageView.setAdjustViewBounds(false);
		} else {
			gridImageView = (MyGridImageView) convertView;
		}

		// The URL is requested at the cell size in both dimensions, the same size the loader is
		// given below.
		String imgURL = ImageUrls.getImageUrl(mActivity,
				imageItem.imageUrl, CListGridView
						.getCellSize(cListGridView),
				CListGridView.getCellSize(cListGridView));

		mActivity.imageLoader.loadImageWithPlaceholder(mActivity, imgURL, 
				gridImageView, mActivity.defaultImage, CListGridView
				.getCellSize(cListGridView), CListGridView.getCellSize(cListGridView), null, 0);

		gridImageView.setClickable(true);
		gridImageView.setOnClickListener(new ImageClickListener(this,
				imageItem));
		return gridImageView;
	}
}
