/* Stand-in for Google Play services maps' controls (not served by a registry reached here). */
package com.google.android.gms.maps;

public final class UiSettings {
	/**
	 * Starts false in this stub, while in Google Maps the compass is on by default.
	 */
	boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
