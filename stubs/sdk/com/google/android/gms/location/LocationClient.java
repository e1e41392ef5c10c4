/*
 * Stand-in for Google Play services' location client (not served by a registry reached here). It
 * connects at once, and its last location is Android's last known one.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	/**
	 * Connects at once here; in Play services, connect is asynchronous and reports through
	 * callbacks.
	 */
	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getProviders(true)) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null)
				return last;
		}
		return null;
	}
}
