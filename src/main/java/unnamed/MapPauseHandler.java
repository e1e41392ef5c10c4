package unnamed;

import cn.zhui.client3493016.view.CListMapView;

public class MapPauseHandler
{
  public MapPauseHandler(CListMapView paramCListMapView)
  {
  }

  public void pause()
  {
    CListMapView.getInstance().onPause();
  }
}
