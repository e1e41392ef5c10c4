/*
 * Pauses the shared map view when stopped; the constructor argument is ignored.
 */
package unnamed;

import cn.zhui.client3493016.view.CListMapView;

public class MapPauseHandler implements StopCallback
{
  public MapPauseHandler(CListMapView paramCListMapView)
  {
  }

  public void stop()
  {
    CListMapView.getMapView().onPause();
  }
}
