/*
 * Toggles "my location" mode on the map view, and the view's locating flag records the current
 * mode. Turning it off disables the location layer and compass and shows the off button. Turning
 * it on enables both and shows the on button. It then opens the system location settings if
 * location services are off, or moves the camera to the API client's last location.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class GMapLocateRunnable implements Runnable {
	private GMapLocateClickListener listener;
	
	GMapLocateRunnable(final GMapLocateClickListener mapLocateClickListener) {
		this.listener = mapLocateClickListener;
	}
	
	@Override
	public final void run() {
		if (CListGMapView.isLocating(this.listener.mapView)) {
			CListGMapView.getMap(this.listener.mapView)
					.setMyLocationEnabled(false);
			CListGMapView.getLocateButton(this.listener.mapView)
					.setBackgroundResource(R.drawable.location_layer_off);
			CListGMapView.getMap(this.listener.mapView).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setLocating(this.listener.mapView, false);
		} else {
			CListGMapView.getMap(this.listener.mapView)
					.setMyLocationEnabled(true);
			CListGMapView.getLocateButton(this.listener.mapView)
					.setBackgroundResource(R.drawable.location_layer_on);
			CListGMapView.getMap(this.listener.mapView).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setLocating(this.listener.mapView, true);
			// The mode is already marked on here, so opening settings leaves it on until the next
			// tap. If services are on but the client is missing, disconnected or has no last
			// location, the mode turns on and the camera stays put.
			if (!CListGMapView
					.isLocationServiceEnabled(this.listener.mapView)) {
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				this.listener.mapView.startActivity(intent);
			} else if ((CListGMapView.getApiClient(this.listener.mapView) != null)
					&& (CListGMapView
							.getApiClient(this.listener.mapView)
							.isConnected())
					&& (CListGMapView.getApiClient(this.listener.mapView).getLastLocation() != null)) {
				// Centres on the client's last known location at zoom 14. This is reached only
				// when the client exists, is connected and has a last location.
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
						new LatLng(CListGMapView
								.getApiClient(this.listener.mapView)
								.getLastLocation().getLatitude(),
								CListGMapView
										.getApiClient(this.listener.mapView)
										.getLastLocation().getLongitude()),
						14);
				CListGMapView.getMap(this.listener.mapView).animateCamera(
						cameraUpdate);
			}
		}
	}
}
