/*
 * Covers the home screen as started through AppTest: device registration and the login check,
 * loading the config with the device location, retry after a failed load, the splash, the home
 * grid, the group list, the HTML home and the server notice. Each test shapes server.data or the
 * login preferences first, then starts the home and waits on MyApplication fields, recorded
 * requests or shown dialogs. The static helpers are shared with the list and map tests. action
 * reads the ActionItem extra of a started screen, click presses a positive button and runs the
 * posted work, and the two dialog lookups return null until a matching dialog exists, so they can
 * be polled.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.InnerItem;

public class MainTest extends AppTest {
	/**
	 * The application context whose login preferences and file store the assertions read.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartRegistersTheDeviceAndChecksTheLogin() throws Exception {
		startHome();
		SharedPreferences login = app.getSharedPreferences("login", 0);
		// userName must be non-empty and equal to the stored username, so the wait ends only after
		// both the field and the preference are written.
		waitFor(() -> !MyApplication.userName.equals("") && MyApplication.userName.equals(login.getString("username", "")));
		assertFalse(login.getString("loginstr", "").equals(""));
		assertFalse(login.getString("password", "").equals(""));
		// A first start, with no stored login, sends UserRegAuto with DevName=Android and the
		// device id, and stores loginstr and password.
		assertTrue(server.requests.toString().contains("/passport/UserRegAuto.aspx?DevName=Android&DevID=a1b2c3&"));
	}

	@Test
	public void aRegisteredDeviceOnlyChecksItsStoredLogin() throws Exception {
		// A stored loginstr skips registration; the login check alone fills userName demo and
		// userId 1000.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").commit();
		startHome();
		waitFor(() -> MyApplication.userName.equals("demo"));
		assertEquals("1000", MyApplication.userId);
		assertFalse(server.requests.toString().contains("UserRegAuto"));
	}

	@Test
	public void aFailedRegistrationIsShownAndTheHomeStillOpens() throws Exception {
		// Clearing ANDROID_ID makes registration fail with a 缺少设备号 dialog, while startHome still
		// returns the home.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		startHome();
		assertTrue(dialogWithMessage("缺少设备号").isShowing());
	}

	@Test
	public void theConfigurationIsLoadedWithTheDeviceLocation() throws Exception {
		// Coarse location permission and an enabled network provider let the home use the
		// simulated fix, which ends up on the AppConfig request as location=30.5,114.25.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled("network", true);
		main home = Robolectric.buildActivity(main.class).setup().get();
		Location location = new Location("network");
		location.setLatitude(30.5);
		location.setLongitude(114.25);
		shadowOf(locations).simulateLocation(location);
		// main_content becoming visible marks the config as loaded.
		waitFor(() -> home.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/app/AppConfig.aspx?") && r.endsWith("&location=30.5,114.25")));
	}

	@Test
	public void aFailedLoadOffersRetry() throws Exception {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").commit();
		// An unreachable server makes the load fail with a 重试 dialog; the real server is restored
		// before that button is clicked.
		setServer("http://127.0.0.1:9");
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> dialogWithButton("重试") != null);
		setServer(serverUrl);
		click(dialogWithButton("重试"));
		waitFor(() -> home.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theSplashOpensItsActionAndHides() throws Exception {
		main home = startHome();
		ImageView splash = home.findViewById(R.id.main_splash);
		// The splash image is cached under ZHUI_ICONCACHE_ plus the DensityUtil hash of its URL
		// with a .png ending.
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(serverUrl + "/img/splash.png") + ".png").exists());
		// Tapping the splash hides its layout and starts its action, 新品上市.
		splash.performClick();
		assertEquals(View.GONE, home.findViewById(R.id.main_splash_layout).getVisibility());
		assertEquals("新品上市", action(next(home, BaseActivity.class)).title);
	}

	@Test
	public void aSplashThatIsNotClickableHidesOnATap() throws Exception {
		// With ClickType 1 a click on the image starts nothing, and a touch-down on the layout
		// hides the splash.
		server.data.getJSONObject("Config").getJSONObject("Splash").put("ClickType", 1);
		main home = startHome();
		home.findViewById(R.id.main_splash).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		long now = SystemClock.uptimeMillis();
		home.findViewById(R.id.main_splash_layout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, home.findViewById(R.id.main_splash_layout).getVisibility());
	}

	@Test
	public void theSplashHidesAfterItsTimeAndIsCached() throws Exception {
		main home = startHome();
		// The splash stays 2000 ms: it is still visible after 1900 ms and gone after 100 more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_splash_layout).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, home.findViewById(R.id.main_splash_layout).getVisibility());
		// With the request log cleared, a second start fetches neither the splash nor the news.png
		// grid icon again.
		server.requests.clear();
		startHome();
		assertFalse(server.requests.toString().contains("splash"));
		assertFalse(server.requests.contains("/img/64x64/news.png"));
	}

	@Test
	public void theHomeGridOpensActionsAndTheOptions() throws Exception {
		main home = startHome();
		GridView grid = home.findViewById(R.id.main_grid);
		// 8 cells, the last one being 设置, which opens OptionListActivity with HideAccount false.
		assertEquals(8, grid.getChildCount());
		assertTrue(server.requests.contains("/img/64x64/news.png"));
		grid.getChildAt(0).performClick();
		assertEquals("新闻", action(next(home, BaseActivity.class)).title);
		assertEquals("设置", ((TextView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.grid_title)).getText());
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		Intent options = shadowOf(home).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertFalse(options.getBooleanExtra("HideAccount", true));
	}

	@Test
	public void theBadgeTemplateShowsUnreadMessages() throws Exception {
		// Template 26 shows grid_badge on cells with unread messages: cell 2 shows 1, while cell 0
		// keeps it hidden.
		server.data.getJSONObject("Config").put("Template", 26);
		GridView grid = startHome().findViewById(R.id.main_grid);
		TextView badge = grid.getChildAt(2).findViewById(R.id.grid_badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.grid_badge).getVisibility());
	}

	@Test
	public void theGroupListOpensAGroupWithItsTabs() throws Exception {
		server.data.getJSONObject("Config").put("HomeMode", 1);
		main home = startHome();
		ListView list = home.findViewById(R.id.main_list);
		// Group 0 opens with an InnerItem extra naming the group 资讯, while group 1 opens the
		// action 商城 directly and carries no InnerItem.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("资讯", ((InnerItem) intent.getSerializableExtra("InnerItem")).group.title);
		list.performItemClick(list.getChildAt(1), 1, 1);
		intent = shadowOf(home).getNextStartedActivity();
		assertEquals("商城", action(intent).title);
		assertNull(intent.getSerializableExtra("InnerItem"));
	}

	@Test
	public void theHtmlHomeLinksOpenActionsAndGroups() throws Exception {
		// HomeMode 2 loads /app/home.html into main_web.
		server.data.getJSONObject("Config").put("HomeMode", 2);
		main home = Robolectric.buildActivity(main.class).setup().get();
		WebView web = home.findViewById(R.id.main_web);
		waitFor(() -> (serverUrl + "/app/home.html").equals(shadowOf(web).getLastLoadedUrl()));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// onPageFinished is called by hand because Robolectric's WebView loads no pages;
		// main_content becomes visible only after it.
		client.onPageFinished(web, serverUrl + "/app/home.html");
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_content).getVisibility());
		// action:N opens action N of the config and actiongroup:N opens group N with its actions;
		// actiongroup:9 also returns true, but 附近 is started only after a wait.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		assertEquals("商城", action(shadowOf(home).getNextStartedActivity()).title);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertEquals(2, ((InnerItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("InnerItem")).group.actions.size());
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:9"));
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals("附近", action(shadowOf(home).getNextStartedActivity()).title);
		// A server page returns false so the WebView loads it itself; a tel: link returns true and
		// is started as an intent carrying the same data.
		assertFalse(client.shouldOverrideUrlLoading(web, serverUrl + "/app/home.html"));
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
		assertEquals("tel:10086", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void aDownloadLinkAsksFirst() throws Exception {
		server.data.getJSONObject("Config").put("HomeMode", 2);
		main home = Robolectric.buildActivity(main.class).setup().get();
		WebView web = home.findViewById(R.id.main_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		// An APK download starts nothing until the 确定要下载该文件吗？ dialog is accepted, and then opens
		// the URL as an intent.
		shadowOf(web).getDownloadListener().onDownloadStart(serverUrl + "/files/client.apk", "", "", "application/vnd.android.package-archive", 10);
		assertNull(shadowOf(home).getNextStartedActivity());
		click(dialogWithMessage("确定要下载该文件吗？"));
		assertEquals(serverUrl + "/files/client.apk", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void theServerNoticeIsShownOnceAndOpensItsLink() throws Exception {
		// With NotifyLastID removed the notice is shown; accepting it stores its id 1 and opens
		// its link, and the next start asks Notify.aspx with LastID=1.
		app.getSharedPreferences("login", 0).edit().remove("NotifyLastID").commit();
		main home = startHome();
		waitFor(() -> dialogWithMessage("欢迎使用微商城，新用户注册即送优惠券！") != null);
		click(dialogWithMessage("欢迎使用微商城，新用户注册即送优惠券！"));
		assertEquals("1", app.getSharedPreferences("login", 0).getString("NotifyLastID", ""));
		assertEquals(serverUrl + "/app/home.html", shadowOf(home).getNextStartedActivity().getDataString());
		server.requests.clear();
		startHome();
		waitFor(() -> server.requests.toString().contains("/app/Notify.aspx?LastID=1&"));
	}

	/**
	 * Takes either a started Intent or a BaseActivity and returns its ActionItem extra, or null
	 * when there is none; any other type fails the BaseActivity cast.
	 */
	static ActionItem action(Object activityOrIntent) {
		Intent intent = activityOrIntent instanceof Intent ? (Intent) activityOrIntent : ((BaseActivity) activityOrIntent).getIntent();
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	/**
	 * The looper is idled so the work the click posts has run before the caller asserts.
	 */
	static void click(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the first shown alert dialog whose message equals the text, or null, so it can be
	 * polled until the dialog appears.
	 */
	static AlertDialog dialogWithMessage(String message) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
				return (AlertDialog) dialog;
		return null;
	}

	/**
	 * Dialogs without a positive button are skipped before its text is read, since reading it
	 * would throw on null.
	 */
	static AlertDialog dialogWithButton(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) != null
					&& text.equals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()))
				return (AlertDialog) dialog;
		return null;
	}
}
