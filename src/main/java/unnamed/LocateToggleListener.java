/*
 * Click handler for the map's locate button; it posts a LocateToggleRunnable to the map's UI
 * handler, which switches location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListMapView;

public final class LocateToggleListener implements View.OnClickListener{

	final CListMapView view;
	
	public LocateToggleListener(CListMapView tempView)
	{
		this.view = tempView;
	}
	
	@Override
	public void onClick(View v) {
		CListMapView.getUiHandler(view).post(new LocateToggleRunnable(this));
	}
}
