/*
 * Loads one page of a list action on a background thread during construction; if that page
 * succeeds and has image entries, it posts MapSetupRunnable to place them on a Baidu map. A
 * location client reports to MapLocationListener, and the bottom-left button goes through
 * LocateToggleListener. The constructor installs this view's own callbacks for the activity's
 * resume, pause, state-save, restore and destroy hooks. Helpers reach the map, overlays, selection
 * and location state through static accessors.
 */
package cn.zhui.client3493016.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ImageUrls;
import unnamed.ListInfo;
import unnamed.LocateToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapPauseHandler;
import unnamed.MapRestoreHandler;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupRunnable;
import unnamed.PoiOverlay;

/** A list action's entries as pins on a map, with a button that follows the user's place. */
public class CListMapView extends FrameLayout {
	/**
	 * Static, so each new view replaces it; getMapView and getMapController refer to the most
	 * recently built map.
	 */
	private static MapView mapView;
	/**
	 * Static like mapView and set only through setPopupView; it stays set until it is replaced.
	 */
	private static View popupView;
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private final LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	private final ArrayList overlayItems = new ArrayList();
	private final Button locateButton;
	private PoiOverlay overlay;
	private ListInfo result;
	/**
	 * -1 means no pin is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		mapView = new MapView(activity);
		addView(mapView);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = new Button(activity);
		locateButton.setBackgroundResource(R.drawable.location_layer_off);
		locateButton.setOnClickListener(new LocateToggleListener(this));
		// This is 40 dp in pixels: at a density of 1.5, the button is 60 pixels, with a left
		// margin of 15 and a bottom margin of 30.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.LEFT | Gravity.BOTTOM);
		params.setMargins(size / 4, 0, 0, size / 2);
		addView(locateButton, params);
		// These overwrite any callbacks that an earlier view set on the activity.
		activity.resumeCallback = new MapResumeCallback(this);
		activity.pauseCallback = new MapPauseHandler(this);
		activity.stateCallback = new MapSaveStateCallback(this);
		activity.restoreHandler = new MapRestoreHandler(this);
		activity.cancellable = new MapDestroyCallback(this);
		new Thread() {
			public void run() {
				try {
					// Only the first page is requested; result is written on this background
					// thread and read by MapSetupRunnable after the post.
					result = ImageUrls.loadList(CListMapView.this.activity, item, "", 1, 0, "");
					// With a failed status or an empty page, no setup is posted and the map stays
					// as it is; an exception is only printed.
					if (result.status.success && result.imageItems.size() > 0)
						uiHandler.post(new MapSetupRunnable(CListMapView.this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getHostActivity(CListMapView view) {
		return view.activity;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static MapController getMapController(CListMapView view) {
		// Uses the static map, not a map tied to the given view.
		return mapView.getController();
	}

	public static PoiOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, PoiOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static ListInfo getResult(CListMapView view) {
		return view.result;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static Handler getUiHandler(CListMapView view) {
		return view.uiHandler;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static void applyLocationOption(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		// Only setOpenGps is changed; every other option keeps the library's default.
		option.setOpenGps(true);
		view.locationClient.setLocOption(option);
	}
}
