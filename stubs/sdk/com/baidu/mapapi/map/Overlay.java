/* Stand-in for the Baidu map SDK's overlay (the SDK is not served): a layer that the map asks about taps. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
