/*
 * Covers the nearby-shop list and detail, the detail's embedded web page, the brand-shop home and
 * the region picker. Each screen is reached by routing a seeded action from the home through
 * ActionRouter. Tests change server.data, or the address through setServer, before or between
 * steps. Loads end later, so tests wait for list counts, dialogs or started intents. Robolectric
 * does not launch started activities, so next, detail or Robolectric.buildActivity with the
 * captured intent brings up the following screen. Dialog lookups are shared from MainTest.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3493016.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.CityItem;

public class NearbyShopsTest extends AppTest {
	/**
	 * The action is routed once, and seedAction is called again only to read its type. Type 284
	 * actions start their activity only after a load, so the started intent is awaited before next
	 * takes it; other types start one at once.
	 */
	private BaseActivity open(String title) throws Exception {
		main home = startHome();
		ActionRouter.route(home, seedAction(title), null);
		if (seedAction(title).type == 284)
			waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return next(home, BaseActivity.class);
	}

	/**
	 * This counts adapter items rather than laid-out children. It reads 0 while no adapter is set,
	 * so waits can poll it from the start.
	 */
	private static int shown(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static String text(BaseActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the nth nearby shop of the list and returns its detail screen. */
	private static BaseActivity detail(BaseActivity around, int n) throws Exception {
		ListView list = around.findViewById(R.id.around_list);
		// With a null view, performItemClick passes n as both the position and the id.
		list.performItemClick(null, n, n);
		waitFor(() -> shadowOf(around).peekNextStartedActivity() != null);
		BaseActivity screen = next(around, BaseActivity.class);
		// The hours field is filled once the detail load returns, so a non-empty length marks the
		// screen as ready.
		waitFor(() -> ((TextView) screen.findViewById(R.id.detail_hours)).length() > 0);
		return screen;
	}

	@Test
	public void nearbyShopsListAndPageOnScrollAndAFailedPageIsAskedAgain() throws Exception {
		// Twelve shops added to the three seeded make 15: page 1 shows 10 and page 2 the other 5.
		for (int i = 0; i < 12; i++)
			server.data.getJSONArray("Shops").put(new JSONObject().put("LocID", 100 + i).put("CateID", "2").put("Name", "小店" + i)
					.put("Logo", "").put("Hours", "").put("DiscountType", 0).put("Address", "").put("Latitude", 31).put("Longitude", 121));
		BaseActivity screen = open("附近商家");
		ListView list = screen.findViewById(R.id.around_list);
		waitFor(() -> shown(list) == 10);
		assertEquals("老街面馆", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.shop_name)).getText());
		assertEquals("营业时间: 暂无", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.shop_hours)).getText());
		// Row 1's view is passed as convertView for row 0, so a reused view must show row 0's
		// discount mark.
		View row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.shop_discount).getVisibility());
		// A page that fails to load is told, and the next scroll asks for it again.
		setServer("http://127.0.0.1:1");
		// firstVisible 5 plus visible 5 reaches the total of 10, the end of the list, which asks
		// for page 2.
		shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
		waitFor(() -> MainTest.dialogWithButton(screen.getString(R.string.dialog_confirm)) != null);
		setServer(serverUrl);
		// So is a page that the server refuses: with no shops left, page 2 is past the last.
		Object shops = server.data.get("Shops");
		server.data.put("Shops", new JSONArray());
		// 4 plus 6 also reaches 10: any scroll whose visible range touches the end starts the
		// load, not one exact offset.
		shadowOf(list).getOnScrollListener().onScroll(list, 4, 6, 10);
		waitFor(() -> dialogWithMessage("没有这一页") != null);
		server.data.put("Shops", shops);
		shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
		// The count goes from 10 straight to 15, so the failed and refused attempts added no rows.
		waitFor(() -> shown(list) == 15);
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("CurrentPage=2&PageSize=10")));
	}

	@Test
	public void aCategoryOrAKeywordNarrowsTheShopsAndClearingTheKeywordShowsAll() throws Exception {
		BaseActivity screen = open("附近商家");
		ListView list = screen.findViewById(R.id.around_list);
		waitFor(() -> shown(list) == 3);
		screen.findViewById(R.id.around_filter).performClick();
		// The filter popup is read through a static getter. Its content is a ListView of three
		// categories.
		ListView filters = (ListView) WeShopAroundView.getFilterPopup().getContentView();
		assertEquals(3, filters.getAdapter().getCount());
		// Item 2 leaves one shop, puts its name on the filter button and dismisses the popup.
		filters.performItemClick(null, 2, 2);
		waitFor(() -> shown(list) == 1);
		assertEquals("休闲娱乐", text(screen, R.id.around_filter));
		assertFalse(WeShopAroundView.getFilterPopup().isShowing());
		// Item 0 brings back all three shops.
		filters.performItemClick(null, 0, 0);
		waitFor(() -> shown(list) == 3);
		EditText search = screen.findViewById(R.id.around_search);
		search.setText("人民路");
		// Only the IME search action sends the keyword, and the request must carry it URL-encoded.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> shown(list) == 2 && server.requests.stream().anyMatch(r -> r.contains("Keyword=%E4%BA%BA")));
		// Clearing the text is enough to show all shops again; no search action is sent.
		search.setText("");
		waitFor(() -> shown(list) == 3);
	}

	@Test
	public void aShopsDetailShowsItsInfoAndPageAndDialsIt() throws Exception {
		BaseActivity around = open("附近商家");
		waitFor(() -> shown(around.findViewById(R.id.around_list)) == 3);
		BaseActivity screen = detail(around, 0);
		assertEquals("老街面馆", text(screen, R.id.detail_name));
		// The name also appears in the screen's title view.
		assertEquals("老街面馆", text(screen, R.id.list_item_title));
		assertEquals("营业时间: 10:00-22:00", text(screen, R.id.detail_hours));
		assertEquals("折", text(screen, R.id.detail_discount));
		assertEquals("周一店休", text(screen, R.id.detail_note));
		WebView web = screen.findViewById(R.id.detail_web);
		assertEquals(serverUrl + "/app/shop1.html", shadowOf(web).getLastLoadedUrl());
		screen.findViewById(R.id.detail_phone).performClick();
		// The phone view starts ACTION_DIAL with a tel: URI, which opens the dialer without
		// placing the call.
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02188886666", dial.getDataString());

		// The second shop has no hours, phone or discount. This covers the placeholder text, the
		// hidden discount and a phone click that starts nothing.
		BaseActivity bare = detail(around, 1);
		assertEquals("营业时间: 暂无", text(bare, R.id.detail_hours));
		assertEquals(bare.getString(R.string.shop_no_phone), text(bare, R.id.detail_phone));
		assertEquals(View.INVISIBLE, bare.findViewById(R.id.detail_discount).getVisibility());
		bare.findViewById(R.id.detail_phone).performClick();
		assertNull(shadowOf(bare).getNextStartedActivity());
	}

	@Test
	public void theShopPagesLinksOpenActionsAndDownloadsAreConfirmed() throws Exception {
		BaseActivity around = open("附近商家");
		waitFor(() -> shown(around.findViewById(R.id.around_list)) == 3);
		BaseActivity screen = detail(around, 0);
		WebView web = screen.findViewById(R.id.detail_web);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Returning false lets the WebView load the URL itself: both the shop page and an outside
		// http link stay in the view.
		assertFalse(client.shouldOverrideUrlLoading(web, serverUrl + "/app/shop1.html"));
		assertFalse(client.shouldOverrideUrlLoading(web, "http://redirect.simba.taobao.com/rd?w=1"));
		// An actiongroup: URL is taken over and routed as an action. The screen it starts is the
		// nearby-shop list again.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:19"));
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("附近商家", action(shadowOf(screen).getNextStartedActivity()).title);
		// A load error appears as a toast that contains the error's description.
		client.onReceivedError(web, -2, "无法连接", serverUrl);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网页加载出错: 无法连接", ShadowToast.getTextOfLatestToast());
		// A download first asks for confirmation; confirming starts an intent whose data is the
		// download URL.
		shadowOf(web).getDownloadListener().onDownloadStart(serverUrl + "/files/menu.apk", "", "", "", 10);
		MainTest.click(dialogWithMessage(screen.getString(R.string.info5)));
		assertEquals(serverUrl + "/files/menu.apk", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void aShopDetailNeedsTheNetworkAndAKnownShop() throws Exception {
		BaseActivity around = open("附近商家");
		ListView list = around.findViewById(R.id.around_list);
		waitFor(() -> shown(list) == 3);
		// Removing the third shop after it was listed makes its detail request fail. The list then
		// shows the generic failure dialog and starts nothing.
		server.data.getJSONArray("Shops").remove(2);
		list.performItemClick(null, 2, 2);
		String failed = around.getString(R.string.ProcessFailedError);
		waitFor(() -> dialogWithMessage(failed) != null);
		assertNull(shadowOf(around).getNextStartedActivity());
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the click stops before any request. The log is cleared first, so
		// the check sees only requests made after it.
		shadowOf(network).setActiveNetworkInfo(null);
		server.requests.clear();
		list.performItemClick(null, 0, 0);
		waitFor(() -> dialogWithMessage(around.getString(R.string.network_unavailable)) != null);
		assertFalse(server.requests.toString().contains("wslocdetails"));
	}

	@Test
	public void aShopHomeShowsItsProductsTwoARowOpensThemAndRefreshes() throws Exception {
		BaseActivity screen = open("品牌店铺");
		ListView rows = findList(screen);
		// Products sit two to a row: three products fill two rows, and the second row's right slot
		// is INVISIBLE.
		assertEquals(2, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("纯棉T恤", ((TextView) first.findViewById(R.id.product_title)).getText());
		assertEquals("¥129.50", ((TextView) first.findViewById(R.id.product_price1)).getText());
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.right_product).getVisibility());
		// The first row's right slot holds the second product; clicking it starts that product's
		// action.
		first.findViewById(R.id.right_product).performClick();
		assertEquals("帆布鞋", action(shadowOf(screen).getNextStartedActivity()).title);
		// A fourth product fills the empty right slot of row 1. After the refresh the row count
		// stays 2 while its title appears.
		server.data.getJSONArray("ShopHomes").getJSONObject(0).getJSONArray("Products")
				.put(new JSONObject("{\"Title\": \"围巾\", \"ImageUrls\": [\"\"], \"Price\": 35}"));
		((ViewGroup) rows.getParent()).getChildAt(0).performClick();
		waitFor(() -> rows.getAdapter().getCount() == 2 && ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.product_title1)).getText().equals("围巾"));
	}

	@Test
	public void aClosedShopsHomeShowsTheServersMessage() throws Exception {
		main home = startHome();
		ActionItem shop = seedAction("品牌店铺");
		// The server has no shop with ShopID=9, so routing shows its message and starts nothing.
		shop.actionParam = "ShopID=9";
		ActionRouter.route(home, shop, null);
		waitFor(() -> dialogWithMessage("店铺不存在或已关闭") != null);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	private static ListView findList(BaseActivity screen) {
		View content = screen.findViewById(R.id.list_item_content);
		// This depends on the layout nesting: the list is child 1 of the first child of
		// list_item_content, and a change there breaks the cast.
		return (ListView) ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(1);
	}

	@Test
	public void theRegionPickerGoesDownToADistrictAndBackUp() throws Exception {
		// The picker goes from provinces to cities to districts, each level a new activity built
		// from the captured intent.
		BaseActivity provinces = open("选择地区");
		ListView list = findCityList(provinces);
		waitFor(() -> shown(list) == 3);
		// Item 2 of the provinces has no child cities, so it shows an alert instead of opening a
		// level.
		list.getAdapter().getView(2, null, list).performClick();
		waitFor(() -> dialogWithMessage(provinces.getString(R.string.weshop_alert_no_child_city_msg)) != null);
		list.getAdapter().getView(1, null, list).performClick();
		waitFor(() -> shadowOf(provinces).peekNextStartedActivity() != null);
		Intent toCities = shadowOf(provinces).getNextStartedActivity();
		BaseActivity cities = Robolectric.buildActivity(BaseActivity.class, toCities).setup().get();
		ListView cityList = findCityList(cities);
		// At the city level, index 0 shows the chosen province's name, followed by its cities.
		assertEquals("浙江省", name(cityList, 0));
		assertEquals("宁波市", name(cityList, 2));
		cityList.getAdapter().getView(1, null, cityList).performClick();
		waitFor(() -> shadowOf(cities).peekNextStartedActivity() != null);
		Intent toDistricts = shadowOf(cities).getNextStartedActivity();
		BaseActivity districts = Robolectric.buildActivity(BaseActivity.class, toDistricts).setup().get();
		ListView districtList = findCityList(districts);
		assertEquals(4, shown(districtList));
		// Picking a district finishes with result 10000 and a preCity list that holds the choices
		// up to the district, which sits at index 2.
		districtList.getAdapter().getView(2, null, districtList).performClick();
		assertTrue(districts.isFinishing());
		assertEquals(10000, shadowOf(districts).getResultCode());
		Intent picked = shadowOf(districts).getResultIntent();
		assertEquals("西湖区", ((CityItem) picked.getParcelableArrayListExtra("preCity").get(2)).name);
		// The result is delivered by hand. The city level passes 10000 on and finishes too, so the
		// whole chain closes.
		shadowOf(cities).receiveResult(toDistricts, 10000, picked);
		assertTrue(cities.isFinishing());
		assertEquals(10000, shadowOf(cities).getResultCode());

		// In a second run from the cities intent, item 0 of the next level finishes with 10001.
		// That code with no intent also makes the parent finish.
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, toCities).setup().get();
		ListView againList = findCityList(again);
		againList.getAdapter().getView(1, null, againList).performClick();
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		Intent toLevel2 = shadowOf(again).getNextStartedActivity();
		BaseActivity level2 = Robolectric.buildActivity(BaseActivity.class, toLevel2).setup().get();
		ListView level2List = findCityList(level2);
		level2List.getAdapter().getView(0, null, level2List).performClick();
		assertTrue(level2.isFinishing());
		assertEquals(10001, shadowOf(level2).getResultCode());
		shadowOf(again).receiveResult(toLevel2, 10001, null);
		assertTrue(again.isFinishing());
	}

	private static ListView findCityList(BaseActivity screen) {
		View content = screen.findViewById(R.id.list_item_content);
		// The nesting is the same as in findList, but the city list is child 0.
		return (ListView) ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(0);
	}

	private static String name(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.city_name)).getText().toString();
	}

	@Test
	public void theShopPagesAlertsShowAsDialogs() throws Exception {
		BaseActivity around = open("附近商家");
		waitFor(() -> shown(around.findViewById(R.id.around_list)) == 3);
		BaseActivity screen = detail(around, 0);
		WebView web = screen.findViewById(R.id.detail_web);
		// Returning true means the app handles the page's alert, showing it as an AlertDialog. The
		// JsResult's listener does nothing.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, serverUrl + "/app/shop1.html", "欢迎光临", new JsResult(result -> {})));
		AlertDialog alert = dialogWithMessage("欢迎光临");
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the looper runs any work the button posted before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}
}
