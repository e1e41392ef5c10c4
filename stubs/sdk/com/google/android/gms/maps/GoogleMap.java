/* Stand-in for Google Play services maps' map (not served by a registry reached here): it keeps its camera and layers, and draws nothing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocation;
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	/**
	 * Takes the target and zoom at once; Play services animates the camera over time.
	 */
	public void animateCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
	}

	public LatLng getCameraTarget() {
		return target;
	}

	public float getCameraZoom() {
		return zoom;
	}
}
