/*
 * Forwards a locate-button click to GMapLocateRunnable by posting it on the map view's handler, so
 * the toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListGMapView;

public final class GMapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;
	
	public GMapLocateClickListener(final CListGMapView view) {
		mapView = view;
	}
	
	@Override
	public final void onClick(View v) {
		(mapView.handler).post(new GMapLocateRunnable(this));
	}
}
