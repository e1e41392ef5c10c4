/*
 * Exercises the map screens opened from seeded actions: the list map built on the Baidu map
 * classes and the Google map variant. open starts the home, routes a seeded action by its title
 * and returns the first view in list_item_content, a CListMapView or CListGMapView. tap turns a
 * coordinate into screen pixels and sends a touch-up there, and lastLocation grants fine location
 * and feeds a fix to a provider. The tests check pins and their popup, the place card and its call
 * button, locating with the compass, what survives destroying and recreating the screen, and the
 * location-settings prompt.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.zhui.client3493016.view.CListGMapView;
import cn.zhui.client3493016.view.CListMapView;
import unnamed.ActionRouter;
import unnamed.MapItem;

public class MapsTest extends AppTest {
	/**
	 * The return type is inferred from the caller, so a view of another class fails with a
	 * ClassCastException at the assignment.
	 */
	private <T extends View> T open(String title) throws Exception {
		main home = startHome();
		ActionRouter.route(home, seedAction(title), null);
		BaseActivity screen = next(home, BaseActivity.class);
		return (T) ((ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0);
	}

	/** Taps the map just above the point, where its pin is drawn. */
	private static void tap(double latitude, double longitude) {
		MapView map = CListMapView.getMapView();
		// GeoPoint takes microdegrees, so 31.2304 becomes 31230400 after truncation; the touch
		// lands 4 pixels above the point.
		int[] at = map.toPixels(new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6)));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1] - 4, 0));
	}

	private static void lastLocation(String provider, double latitude, double longitude) {
		// Permission and provider are set up before the fix is simulated, so the fix becomes that
		// provider's last location.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(provider, true);
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(locations).simulateLocation(location);
	}

	@Test
	public void listEntriesArePinsWhoseSecondTapOpensTheirCardOrDefaultAction() throws Exception {
		CListMapView view = open("商家地图");
		// The popup and the pins live in CListMapView's static state, so the wait needs both
		// before any tap.
		waitFor(() -> CListMapView.getPopupView() != null && CListMapView.getOverlayItems(view).size() > 0);
		MapView map = CListMapView.getMapView();
		// The map starts centred at latitude 31.2304, the same point as the first pin tapped
		// below.
		assertEquals(31230400, map.getMapCenter().getLatitudeE6());
		View popup = CListMapView.getPopupView();
		assertEquals(View.GONE, popup.getVisibility());
		// A first tap on a pin only shows the popup with the pin's title; a second tap on the same
		// pin opens it.
		tap(31.2304, 121.4737);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("老街面馆", ((TextView) popup.findViewById(R.id.pop_txt)).getText());
		// For 老街面馆 the second tap opens MapCardActivity with the MapItem, while for 星光影院 it starts
		// the action 附近.
		tap(31.2304, 121.4737);
		Intent card = shadowOf(CListMapView.getHostActivity(view)).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("人民路18号", ((MapItem) card.getSerializableExtra("mapitem")).address);

		tap(31.24, 121.48);
		assertEquals("星光影院", ((TextView) popup.findViewById(R.id.pop_txt)).getText());
		tap(31.24, 121.48);
		assertEquals("附近", action(shadowOf(CListMapView.getHostActivity(view)).getNextStartedActivity()).title);
		// A tap away from every pin hides the popup.
		tap(31.3, 121.6);
		assertEquals(View.GONE, popup.getVisibility());
	}

	@Test
	public void aPlaceCardShowsThePlaceAndCallsIt() throws Exception {
		CListMapView view = open("商家地图");
		waitFor(() -> CListMapView.getPopupView() != null && CListMapView.getOverlayItems(view).size() > 0);
		tap(31.2304, 121.4737);
		tap(31.2304, 121.4737);
		// The card intent from the second tap is built into an activity, and idling lets it fill
		// in title, address and hours.
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class,
				shadowOf(CListMapView.getHostActivity(view)).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("老街面馆", ((TextView) card.findViewById(R.id.clist_item_title)).getText());
		assertEquals("人民路18号", ((TextView) card.findViewById(R.id.map_card_address)).getText());
		assertEquals("10:00-22:00", ((TextView) card.findViewById(R.id.map_card_hours)).getText());
		// The call button uses ACTION_DIAL with the number as a tel: URI, so nothing is called
		// without the user.
		card.findViewById(R.id.map_card_call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02188886666", dial.getDataString());
	}

	@Test
	public void myLocationTurnsOnWithTheCompassAndOffAgain() throws Exception {
		lastLocation(LocationManager.GPS_PROVIDER, 31.2, 121.5);
		CListMapView view = open("商家地图");
		waitFor(() -> CListMapView.getPopupView() != null && CListMapView.getOverlayItems(view).size() > 0);
		MyLocationOverlay me = CListMapView.getLocationOverlay(view);
		// The first press turns on locating and the compass and centres the map on the fix, 121.5
		// as 121500000 microdegrees; the second press turns both off and stops the location
		// client.
		CListMapView.getLocateButton(view).performClick();
		waitFor(() -> me.data != null);
		assertTrue(me.compass);
		assertEquals(31.2, me.data.latitude, 1e-9);
		assertEquals(121500000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		CListMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(me.compass);
		assertFalse(CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void leavingTheMapScreenStopsLocatingAndFreesTheMapAndItComesBackWhereItWas() throws Exception {
		lastLocation(LocationManager.GPS_PROVIDER, 31.2, 121.5);
		main home = startHome();
		ActionRouter.route(home, seedAction("商家地图"), null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		CListMapView view = (CListMapView) ((ViewGroup) screen.get().findViewById(R.id.list_item_content)).getChildAt(0);
		waitFor(() -> CListMapView.getPopupView() != null && CListMapView.getOverlayItems(view).size() > 0);
		CListMapView.getLocateButton(view).performClick();
		waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 31200000);
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		// Zoom 16 is set by hand so the saved state can be checked to keep it.
		CListMapView.getMapView().getController().setZoom(16);
		Bundle state = new Bundle();
		// Saving writes map_lat, map_lng and map_zoom; destroying stops the location client and
		// empties the overlays of the shared MapView.
		screen.pause().saveInstanceState(state).stop().destroy();
		assertEquals(31200000, state.getInt("map_lat"));
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertTrue(CListMapView.getMapView().getOverlays().isEmpty());
		// Setting up with the saved Bundle rebuilds the screen, and saving again still gives
		// longitude 121500000 and zoom 16.
		ActivityController<BaseActivity> again = Robolectric.buildActivity(BaseActivity.class, intent).setup(state);
		CListMapView view2 = (CListMapView) ((ViewGroup) again.get().findViewById(R.id.list_item_content)).getChildAt(0);
		waitFor(() -> CListMapView.getOverlayItems(view2).size() > 0);
		Bundle kept = new Bundle();
		again.saveInstanceState(kept);
		assertEquals(121500000, kept.getInt("map_lng"));
		assertEquals(16, kept.getInt("map_zoom"));
	}

	@Test
	public void theGoogleMapAsksForLocationSettingsWhenTheyAreOffAndElseMovesToTheUser() throws Exception {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the first press still enables my-location and the compass but
		// opens LOCATION_SOURCE_SETTINGS; the second press turns both off.
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		CListGMapView view = open("我的位置");
		GoogleMap map = CListGMapView.getMap(view);
		CListGMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(map.isMyLocationEnabled());
		assertTrue(map.getUiSettings().isCompassEnabled());
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		CListGMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(map.isMyLocationEnabled());
		assertFalse(map.getUiSettings().isCompassEnabled());

		// With no fix yet the map stays where it is; with one it moves there.
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		CListGMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The camera zoom stays at 2.
		assertEquals(2, map.getCameraZoom(), 0);
		// This press turns locating off again, so the press after the fix turns it back on and
		// moves the camera to 30.5 at zoom 14.
		CListGMapView.getLocateButton(view).performClick();
		lastLocation(LocationManager.NETWORK_PROVIDER, 30.5, 114.25);
		CListGMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30.5, map.getCameraTarget().latitude, 1e-9);
		assertEquals(14, map.getCameraZoom(), 0);
	}
}
