/*
 * State-saving hook that passes the bundle to the shared map view's onSaveInstanceState; the view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3493016.view.CListMapView;

public final class MapSaveStateCallback implements StateCallback{

	public MapSaveStateCallback(CListMapView view){}
	
	@Override
	public final void save(Bundle paramBundle) {
		//MapSaveInstanceState
		CListMapView.getMapView().onSaveInstanceState(paramBundle);
	}
}
