/*
 * Flips the map's locating flag and applies the new state. Turning it on starts the location
 * client if needed, applies the location options, requests a fix, enables the compass and shows
 * the "on" button image. Turning it off stops the client if it is running, disables the compass
 * and shows the "off" image.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListMapView;

final class LocateToggleRunnable implements Runnable {
	public LocateToggleRunnable(LocateToggleListener locateToggleListener) {
		listener = locateToggleListener;
	}

	private LocateToggleListener listener;

	public final void run() {
		CListMapView.setLocating(listener.view,
						!CListMapView.isLocating(listener.view));
		if (CListMapView.isLocating(listener.view)) {
			// The isStarted checks keep start and stop from being called on a client that is
			// already in that state.
			if (!CListMapView.getLocationClient(listener.view).isStarted())
				CListMapView.getLocationClient(listener.view).start();

			// The options are applied before the request so that the request uses them.
			CListMapView.applyLocationOption(listener.view);
			CListMapView.getLocationClient(listener.view)
					.requestLocation();
			CListMapView.getLocationOverlay(listener.view).enableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(
					R.drawable.location_layer_on);
		} else {
			if (CListMapView.getLocationClient(listener.view).isStarted())
				CListMapView.getLocationClient(listener.view).stop();
			CListMapView.getLocationOverlay(listener.view).disableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(
					R.drawable.location_layer_off);
		}
	}
}
