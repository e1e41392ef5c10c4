/*
 * Cancellation hook for the map screen: it stops the location client when one exists, then
 * destroys the shared map view.
 */
package unnamed;

import cn.zhui.client3493016.view.CListMapView;

public final class MapDestroyCallback implements Cancellable{
	private CListMapView view;
	
	public MapDestroyCallback(CListMapView view)
	{
		this.view = view;
	}
	
	@Override
	public final void cancel() {
		if (CListMapView.getLocationClient(view) != null)
			CListMapView.getLocationClient(view).stop();
				
		CListMapView.getMapView().destroy();
	}
}
