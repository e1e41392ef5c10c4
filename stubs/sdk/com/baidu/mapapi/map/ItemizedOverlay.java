/*
 * Stand-in for the Baidu map SDK's layer of pins (the SDK is not served). A tap on the map that
 * falls within a pin's marker runs onTap with that pin's index.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		int[] at = mapView.toPixels(point);
		for (int i = 0; i < items.size(); i++) {
			int[] pin = mapView.toPixels(items.get(i).getPoint());
			if (Math.abs(at[0] - pin[0]) <= marker.getIntrinsicWidth() / 2 + 1 && at[1] <= pin[1] + 1
					&& at[1] >= pin[1] - marker.getIntrinsicHeight() - 1)
				return onTap(i);
		}
		return false;
	}
}
