/*
 * Lets the user pick up to 9 photos from one album, with a grid of the album and a grid of the
 * picks. bind marks the album's pictures that are already picked and builds both grids. It also
 * wires the switch, cancel and confirm buttons and the activity's result hook to this view. The
 * selectedPics list is shared with the caller and the adapters, and it ends with one entry that is
 * not a pick, so the count is its size minus one. Outside classes reach the private state through
 * the static accessors.
 */
package cn.zhui.client3493016.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumCancelListener;
import unnamed.AlbumConfirmListener;
import unnamed.AlbumCoverClickListener;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.ImagePickResultListener;
import unnamed.LoadingDialog;
import unnamed.PhotoGridAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Picks up to 9 photos of one album (type 200007), or takes one with the camera; the picks, ending
 * with one entry that is no pick, go back to the screen that asked (result 50000, "SelectedPics").
 */
public class WeShopAlbumView extends FrameLayout {
	private BaseActivity activity;
	private AlbumInfo album;
	private ArrayList selectedPics;
	private int selectedCount;
	private String cameraPath;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private View page;
	private PhotoGridAdapter pickerAdapter;
	private AlbumAdapter selectedAdapter;
	/**
	 * Scales from half size to full size around the view's center, over 200 ms.
	 */
	private Animation checkAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	/**
	 * Moves from 10 px left to 10 px right and back, 60 ms a leg, with four reversed repeats: five
	 * legs, 300 ms in all.
	 */
	private Animation warnAnimation = new TranslateAnimation(-10, 10, 0, 0);

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		checkAnimation.setDuration(200);
		warnAnimation.setDuration(60);
		warnAnimation.setRepeatCount(4);
		warnAnimation.setRepeatMode(Animation.REVERSE);
	}

	public WeShopAlbumView bind(BaseActivity activity, AlbumInfo cover, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		album = cover;
		// Picks are marked before the grids are built, so the first drawing already shows them
		// checked.
		syncSelection(this, album, selectedPics);
		page = LayoutInflater.from(activity).inflate(R.layout.weshop_album, this, false);
		addView(page);
		pickerAdapter = new PhotoGridAdapter(this);
		((GridView) page.findViewById(R.id.album_grid)).setAdapter(pickerAdapter);
		selectedAdapter = new AlbumAdapter(this);
		((GridView) page.findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
		// The trailing entry is not a pick. Example: three picks plus it give size 4, a count of 3
		// and the text 3/9.
		setSelectedCount(this, selectedPics.size() - 1);
		getCountText(this).setText(selectedCount + "/9");
		page.findViewById(R.id.album_switch).setOnClickListener(new AlbumCoverClickListener(this));
		page.findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelListener(this));
		page.findViewById(R.id.album_confirm).setOnClickListener(new AlbumConfirmListener(this));
		// The host's activity results now come to this view.
		activity.resultListener = new ImagePickResultListener(this);
		activity.setTitleText(cover.name, null);
		return this;
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static AlbumInfo getAlbum(WeShopAlbumView view) {
		return view.album;
	}

	public static void setAlbum(WeShopAlbumView view, AlbumInfo album) {
		view.album = album;
		// The grid is told to redraw with the new album's pictures.
		view.pickerAdapter.notifyDataSetChanged();
	}

	/** The album of that id as the device has it now. */
	public static AlbumInfo loadAlbum(WeShopAlbumView view, String albumId) {
		ArrayList albums = WeShopAlbumCoverView.loadAlbums(view.activity);
		for (int i = 0; i < albums.size(); i++)
			if (((AlbumInfo) albums.get(i)).id.equals(albumId))
				return (AlbumInfo) albums.get(i);
		// If no album has that id any more, the current one is kept.
		return view.album;
	}

	public static String getAlbumId(WeShopAlbumView view) {
		return view.album.id;
	}

	/** Checks the album's photos that are among the picks. */
	public static void syncSelection(WeShopAlbumView view, AlbumInfo album, ArrayList selectedPics) {
		for (int i = 1; i < album.imageIds.size(); i++) {
			boolean picked = false;
			// The last entry of selectedPics is skipped because it is not a pick; picture ids are
			// compared as text.
			for (int j = 0; j < selectedPics.size() - 1; j++)
				picked |= ((AlbumItem) selectedPics.get(j)).id.equals("" + album.imageIds.get(i));
			album.checked.set(i, picked);
		}
	}

	public static ArrayList getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	public static BaseAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static BaseAdapter getPickerAdapter(WeShopAlbumView view) {
		return view.pickerAdapter;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	/** All that the stream holds, read in chunks of the given size. */
	public static byte[] readBytes(WeShopAlbumView view, InputStream in, int chunkSize) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[chunkSize];
		// Stops when read returns -1 at the end of the stream. The stream is closed here, so the
		// caller must not use it afterwards.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return (TextView) view.page.findViewById(R.id.album_count);
	}

	public static Animation getCheckAnimation(WeShopAlbumView view) {
		return view.checkAnimation;
	}

	/** The notice of the limit of 9, which shakes when a pick goes past it. */
	public static View getWarnView(WeShopAlbumView view) {
		return view.page.findViewById(R.id.album_limit);
	}

	public static Animation getWarnAnimation(WeShopAlbumView view) {
		return view.warnAnimation;
	}

	public static LoadingDialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopAlbumView view) {
		return view.handler;
	}
}
