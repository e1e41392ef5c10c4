/*
 * Grid adapter for an evaluation's picked pictures, one AlbumItem of pics per position. A cell of
 * type 100 shows the camera icon and opens the picker again. Any other cell shows the bitmap that
 * ThumbnailLoadTask stored in thumbnails under its position, and stays blank until that task
 * stores one and calls notifyDataSetChanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.HashMap;

/** The picked pictures of an evaluation; the last cell (type 100) picks again. */
public final class ThumbnailAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	private ArrayList pics;
	/**
	 * Keyed by list position, not media id, so entries match cells only while pics keeps its
	 * order.
	 */
	final HashMap<Integer, Bitmap> thumbnails = new HashMap<Integer, Bitmap>();

	public ThumbnailAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	public int getCount() {
		return pics.size();
	}

	public AlbumItem getItem(int position) {
		return (AlbumItem) pics.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are square, a fifth of the screen width: on a 480-pixel-wide screen each cell is
		// 96 by 96. CENTER_CROP fills the square and cuts off the overflow.
		int size = WeShopEvaluationView.getActivity(view).screenWidth / 5;
		ImageView image = new ImageView(WeShopEvaluationView.getActivity(view));
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (getItem(position).type == 100) {
			image.setImageResource(R.drawable.album_camera);
			image.setOnClickListener(new PickPicsClickListener(view));
		} else if (thumbnails.get(position) != null) {
			image.setImageBitmap(thumbnails.get(position));
		}
		return image;
	}
}
