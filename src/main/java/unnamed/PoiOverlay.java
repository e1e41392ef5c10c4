/*
 * Map overlay with one pin for each image item that carries coordinates. The constructor adds an
 * OverlayItem to the map's shared overlay list for each such item and keeps those items in its own
 * list. A first tap on a pin shows the popup with the item's title and selects that pin. A second
 * tap on the selected pin runs the item's default action, or else its first action, and opens
 * MapCardActivity when the action type is 16. Any tap on the map hides the popup before the
 * default handling runs.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.zhui.client3493016.MapCardActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
	private ArrayList items;

	private CListMapView view;

	public PoiOverlay(CListMapView view, Drawable marker, ArrayList items,
			MapView mMapView) {
		super(marker, mMapView);
		this.view = view;
		// Only the pinned items, so that a pin's index is its item's index.
		this.items = new ArrayList();
		// The array is sized for all items, but the slots of items without coordinates stay null.
		points = new GeoPoint[items.size()];

		for (int i = 0; i < points.length; i++) {
			// An item with an empty latitude or longitude gets no pin.
			if (!((ImageItem) items.get(i)).detail.mapItem.latitude
					.equals("")
					&& !((ImageItem) items.get(i)).detail.mapItem.longitude
							.equals("")) {
				points[i] = new GeoPoint(
						((int) (( Double
								.parseDouble(((ImageItem) items.get(i)).detail.mapItem.latitude) ) * 1E6)),
						((int) (( Double
								.parseDouble(((ImageItem) items.get(i)).detail.mapItem.longitude)) * 1E6)));
				CListMapView.getOverlayItems(view).add(
						new OverlayItem(points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	private TextView titleView;

	private GeoPoint[] points;

	@Override
	protected final boolean onTap(int i) {
		// A tap on the pin that is already selected runs that item's action.
		if (CListMapView.getSelectedIndex(view) == i) {
			ImageItem item = (ImageItem) items.get(CListMapView.getSelectedIndex(view));

			// An item with no actions stays selected and nothing is run.
			if ((item.actions == null || item.actions.size() <= 0)) {
				return true;
			}

			ActionItem action = (ActionItem) item.actions.get(0);
			// The first action flagged as default wins, otherwise the first action is used; for
			// example, with actions a and b, where b is the default, b runs.
			for (int index = 0; index < item.actions.size(); index++) {
				if (((ActionItem) item.actions.get(index)).isDefault == true) {
					action = (ActionItem) item.actions.get(index);
					break;
				}
			}

			if (action != null) {
				// The selection is cleared first, so the next tap on this pin shows the popup
				// again.
				CListMapView.setSelectedIndex(view, -1);
				// Type 16 opens the map card with this item's map data instead of routing the
				// action.
				if (action.type == 16) {
					Intent mapCardintent = new Intent(CListMapView.getHostActivity(view),
							MapCardActivity.class);
					mapCardintent.putExtra("isExtends", true);
					mapCardintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle mapCardbundle = new Bundle();
					mapCardbundle.putSerializable("mapitem", item.detail.mapItem);
					mapCardintent.putExtras(mapCardbundle);
					CListMapView.getHostActivity(view).startActivity(mapCardintent);
					return true;
				}

				ActionRouter.route(CListMapView.getHostActivity(view), action,
						null);
			}

		} else {
			// The popup is moved to the tapped pin's point before it is shown.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(view).get(i)).getPoint();
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
							point, 1));

			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.pop_txt);
			titleView.setText(((ImageItem) items.get(i)).detail.mapItem.title);
			CListMapView.setSelectedIndex(view, i);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		// The popup is hidden on every map tap, and the base class then handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(pt, mapView);
	}
}
