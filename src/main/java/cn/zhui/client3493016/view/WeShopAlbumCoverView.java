/*
 * Lists the device's picture albums and lets one be opened for picking. loadAlbums queries the
 * media store and groups pictures by bucket. bind hands that list and the shared picks to
 * AlbumListAdapter.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import unnamed.AlbumInfo;
import unnamed.AlbumListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The device's albums, each with its cover and count; a tap opens one to pick photos from. */
public class WeShopAlbumCoverView extends FrameLayout {
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
	}

	public void bind(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		ListView list = new ListView(activity);
		list.setAdapter(new AlbumListAdapter(this, loadAlbums(activity), activity));
		addView(list);
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}

	/** The albums (buckets) of the device's pictures, newest pictures first. */
	public static ArrayList loadAlbums(Context context) {
		// Insertion order is kept and rows come newest first, so albums are ordered by their
		// newest picture.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media._ID + " DESC");
		// A null cursor yields an empty list.
		while (cursor != null && cursor.moveToNext()) {
			// Column indexes follow the projection order: 0 is the id, 1 the bucket id, 2 the
			// bucket name.
			String bucket = cursor.getString(1);
			if (!albums.containsKey(bucket))
				albums.put(bucket, new AlbumInfo(bucket, cursor.getString(2)));
			// imageIds and checked grow together, so index i of one matches index i of the other;
			// every picture starts unchecked.
			albums.get(bucket).imageIds.add(cursor.getInt(0));
			albums.get(bucket).checked.add(false);
		}
		if (cursor != null)
			cursor.close();
		return new ArrayList(albums.values());
	}
}
