/*
 * Receives fixes from the Baidu location client. It copies latitude, longitude, radius and
 * direction into the map's location data and passes that data to the location overlay. It then
 * refreshes the map and animates to the new position.
 */
package unnamed;

import cn.zhui.client3493016.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener{
	
	public MapLocationListener(CListMapView cMapView)
	{
		view = cMapView;
	}
	
	private CListMapView view;
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the last position stays on the map.
		if (location == null)
			return;
		CListMapView.getLocationData(view).latitude = location.getLatitude();
		CListMapView.getLocationData(view).longitude = location
				.getLongitude();
		CListMapView.getLocationData(view).accuracy = location.getRadius();
		CListMapView.getLocationData(view).direction = location
				.getDerect();
		CListMapView.getLocationOverlay(view).setData(
				CListMapView.getLocationData(view));
		CListMapView.getMapView().refresh();
		// GeoPoint takes micro-degrees, so each degree value is multiplied by 1e6 and truncated;
		// for example, 39.915 becomes 39915000. The animation also carries message 1 from the
		// map's UI handler.
		CListMapView.getMapController(view).animateTo(
				new GeoPoint((int) ( CListMapView.getLocationData(view).latitude
						* 1e6),
						(int) ( CListMapView.getLocationData(view).longitude
								* 1e6)), CListMapView.getUiHandler(view)
						.obtainMessage(1));
		
	}

	/**
	 * POI results are not handled.
	 */
	@Override
	public void onReceivePoi(BDLocation arg0) {
	}

}
