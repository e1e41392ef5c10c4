/* Stand-in for the Baidu map SDK's layer that marks the user's place (the SDK is not served). */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	public LocationData data;
	public boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
