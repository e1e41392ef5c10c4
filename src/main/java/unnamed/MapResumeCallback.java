/*
 * Resume hook that forwards to the shared map view's onResume; the view passed to the constructor
 * is not kept.
 */
package unnamed;

import cn.zhui.client3493016.view.CListMapView;

public final class MapResumeCallback implements Callback{

	public MapResumeCallback(CListMapView view){}
	
	@Override
	public final void call() {
		//MapResume
		 CListMapView.getMapView().onResume();
	}
}
