/*
 * Puts a Google MapView under a square locate button pinned to the bottom-left corner, and
 * connects a location client as soon as the view is built. The click listener reads the map, the
 * client, the button and a locating flag through static accessors. isLocationServiceEnabled tells
 * it whether GPS or network location is on.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.GMapLocateClickListener;

/** The Google map, with a button that shows the user's place on it. */
public class CListGMapView extends FrameLayout {
	/**
	 * Created without a looper argument, so it uses the looper of the thread that builds the view.
	 */
	public final Handler handler = new Handler();
	private final BaseActivity activity;
	private final MapView mapView;
	private final LocationClient apiClient;
	private final Button locateButton;
	private boolean locating;

	public CListGMapView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		mapView = new MapView(activity);
		addView(mapView);
		apiClient = new LocationClient(activity);
		// connect returns at once and the client connects asynchronously, so it may not be ready
		// the first time it is used.
		apiClient.connect();
		locateButton = new Button(activity);
		locateButton.setBackgroundResource(R.drawable.location_layer_off);
		locateButton.setOnClickListener(new GMapLocateClickListener(this));
		// This is 40 dp in pixels: at a density of 2.0, size is 80, which gives a left margin of
		// 20 and a bottom margin of 40.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		LayoutParams params = new LayoutParams(size, size, Gravity.LEFT | Gravity.BOTTOM);
		params.setMargins(size / 4, 0, 0, size / 2);
		addView(locateButton, params);
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.mapView.getMap();
	}

	public static LocationClient getApiClient(CListGMapView view) {
		return view.apiClient;
	}

	public static Button getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}

	public static boolean isLocationServiceEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.activity.getSystemService(Context.LOCATION_SERVICE);
		// True if either the GPS or the network provider is enabled; with both off, locating
		// cannot work.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
