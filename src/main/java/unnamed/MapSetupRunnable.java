/*
 * Prepares the map once a result has arrived. It centres the map on the first image item at zoom
 * 14 unless the activity restored its state, and enables clicks and zoom controls. It then adds a
 * PoiOverlay with red pins for the result's items. Last, it attaches a hidden popup view that
 * PoiOverlay later moves to a tapped pin and shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements
		Runnable {
	
	public MapSetupRunnable(CListMapView cListMapView)
	{
		view = cListMapView;
	}
	
	private CListMapView view;
	
	@Override
	public final void run() {
		// Needs at least one image item whose latitude and longitude parse as numbers; an empty
		// list or an empty string throws here. Degrees are turned into micro-degrees by
		// multiplying by 1E6.
		GeoPoint point = new GeoPoint(
				((int) (( Double.parseDouble(((ImageItem) CListMapView.getResult(view).imageItems
				.get(0)).detail.mapItem.latitude)  ) * 1E6)),
				((int) (( Double.parseDouble(((ImageItem) CListMapView.getResult(view).imageItems
				.get(0)).detail.mapItem.longitude)) * 1E6)));

				// A screen made again keeps the centre and zoom that it restored.
				if (CListMapView.getHostActivity(view).restoredState == null) {
				CListMapView.getMapController(view).setZoom(14);
				CListMapView.getMapController(view).setCenter(point);
				}
				CListMapView.getMapController(view).enableClick(true);
				
				CListMapView.getMapView().setBuiltInZoomControls(true);
				// Setting the bounds to the intrinsic size makes the pin draw at its natural size.
				Drawable drawable = view.getResources().getDrawable(R.drawable.pin_red);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				// The PoiOverlay constructor fills the shared overlay-item list with one pin per
				// item that has coordinates, and addItem then hands that list to the overlay.
				CListMapView.setOverlay(view, new PoiOverlay(view, drawable,
						CListMapView.getResult(view).imageItems, CListMapView.getMapView()));
				CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
				CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
				CListMapView.getMapView().refresh();

				// 添加弹出View
				CListMapView.setPopupView(CListMapView.getHostActivity(view).getLayoutInflater()
						.inflate(R.layout.popup_overlay, null));
				// The popup is added with a null point; PoiOverlay gives it the tapped pin's point
				// when it is shown.
				CListMapView.getMapView().addView(CListMapView.getPopupView(),
						new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT, null,
								0));

				// The popup stays hidden until a pin is tapped.
				CListMapView.getPopupView().setVisibility(View.GONE);
	}

}
