/*
 * Adapter that shows the grid's list items as thumbnail cells. Each cell is a square
 * MyGridImageView that centres its image without scaling, loaded at the cell width with a height
 * of 0. Each cell gets a ThumbClickListener, which reloads the grid at page 1 with that item as
 * parent. The items field starts as the grid's list-item list, and GridUpdateRunnable reassigns it
 * on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.component.MyGridImageView;
import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter extends
		BaseAdapter {
	/**
	 * Package-visible so ThumbClickListener can reach the grid.
	 */
	final CListGridView cListGridView;

	GridThumbAdapter(CListGridView gridView, BaseActivity activity) {
		cListGridView = gridView;
		items = CListGridView.getListItems(cListGridView);
		mActivity = activity;
	}

	private BaseActivity mActivity;

	ArrayList items;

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
		MyGridImageView thumbView = null;
		if (convertView == null) {
			ListItem LItem = (ListItem) items.get(position);
			// A null item with no view to reuse yields a null view.
			if (LItem == null)
				return null;

			thumbView = new MyGridImageView(mActivity, true);
			thumbView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(cListGridView), CListGridView
							.getCellSize(cListGridView)));
			thumbView.setAdjustViewBounds(false);
			// CENTER keeps the image at its own size inside the square cell.
			thumbView.setScaleType(ImageView.ScaleType.CENTER);
			
		} else {
			thumbView = (MyGridImageView) convertView;
		}
		// The item is read again here because the earlier variable exists only inside the new-view
		// branch.
		ListItem LItem = (ListItem) items.get(position);
		// Height 0 is passed both here and to the loader below, unlike the image adapter, which
		// passes the cell size for both dimensions.
		String imgURL = ImageUrls.getImageUrl(mActivity, LItem.imageUrl, CListGridView.getCellSize(cListGridView), 0);

		mActivity.imageLoader.loadImageWithPlaceholder(mActivity, imgURL, thumbView, mActivity.defaultImage,
				CListGridView.getCellSize(cListGridView), 0, null, 0);
		
		thumbView.setClickable(true);
		thumbView.setOnClickListener(new ThumbClickListener(this, LItem));
		return thumbView;
	}
}
