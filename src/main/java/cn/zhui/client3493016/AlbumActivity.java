/*
 * Shows the pictures whose ids arrive in the "piclist" extra as a grid of square tiles, two per
 * row, under a title that gives their count. The grid's adapter reads straight from that array,
 * and one ImageLoader fetches each tile at the tile's own size.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ImageUrls;

/** An album of pictures ("piclist"), two to a row. */
public class AlbumActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter below indexes this array directly, and the title counts it, so the extra
		// must be present.
		final String[] pictures = getIntent().getStringArrayExtra("piclist");
		final ImageLoader imageLoader = new ImageLoader(this);
		// Half the screen width, so two square tiles fill a row. For example, 1080 pixels gives
		// 540 per tile, which is used both as the tile's layout size and as the size asked of the
		// image server.
		final int size = getResources().getDisplayMetrics().widthPixels / 2;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getString(R.string.album_title, pictures.length));
		title.setPadding(12, 12, 12, 12);
		layout.addView(title);
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.length;
			}

			public Object getItem(int position) {
				return pictures[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled tile is reused, but its layout, scale type and image are all set
				// again, so it shows the picture at this position rather than the old one.
				ImageView image = convertView == null ? new ImageView(AlbumActivity.this) : (ImageView) convertView;
				image.setLayoutParams(new AbsListView.LayoutParams(size, size));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageLoader.loadImage(AlbumActivity.this, ImageUrls.getImageUrl(AlbumActivity.this, pictures[position], size, size), image, size, size,
						null, 0);
				return image;
			}
		});
		layout.addView(grid);
		setContentView(layout);
	}
}
