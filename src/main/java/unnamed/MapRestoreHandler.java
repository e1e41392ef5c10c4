/*
 * Hands a saved state bundle to the shared map view's restore method; the constructor argument is
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3493016.view.CListMapView;

public class MapRestoreHandler
{
  public MapRestoreHandler(CListMapView paramCListMapView)
  {
  }

  public void restoreState(Bundle paramBundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(paramBundle);
  }
}
