/*
 * Robolectric tests drive the two web screens: the embedded page, an InnerWebView inside the
 * BaseActivity that menu action type 10 opens, and the full-screen HtmlModeActivity that action
 * type 601 opens. Each test starts through open, which starts the home screen, routes every menu
 * item of the requested type and returns what next gives for the expected screen class. Gestures
 * come from touch and drag, which build raw MotionEvents and dispatch them to a view. Dialogs are
 * answered with press, which clicks a button of the latest AlertDialog and drains the main looper.
 * Results are read from shadows: loaded URLs, back, forward and reload counts, started intents,
 * shown dialogs and DownloadManager requests.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3493016.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.DownloadDialogListener;
import unnamed.InnerItem;

public class WebPageTest extends AppTest {
	/** Starts the home and opens the menu's action of the given type, which the stand-in's configuration holds. */
	static <T extends Activity> T open(int type, Class<T> screen) throws Exception {
		// Written with commit, which writes synchronously, so the value is stored before startHome
		// runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("NotifyLastID", "999").commit();
		main home = startHome();
		// Every menu item of the type is routed, not only the first; if none matches, no route is
		// taken before next runs.
		for (Object item : main.config.menu)
			if (((ActionItem) item).type == type)
				ActionRouter.route(home, (ActionItem) item, null);
		return next(home, screen);
	}

	/**
	 * Down time and event time are both now and the meta state is 0, so each call gives a
	 * single-pointer event at (x, y).
	 */
	static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	/**
	 * Press at (5, 300), move to 300 + dy and release there: dy 0 is a plain tap, while the -80
	 * and -100 used below are drags that the tests expect not to count as clicks; goBack stays at
	 * 1 after drag(page.goback, -80) and reaches 2 only after drag(page.goback, 0).
	 */
	static void drag(View view, int dy) {
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 300));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 300 + dy));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 300 + dy));
	}

	/** Presses a button of the latest dialog and lets its listener run. */
	static void press(int button) {
		// button is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE; draining the main looper
		// means anything the click posts has also run before the next assertion.
		lastAlert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog lastAlert() {
		// Null when no dialog has been shown since the last ShadowDialog.reset; a dialog that is
		// not an AlertDialog fails the cast with ClassCastException.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private InnerWebView openPage() throws Exception {
		BaseActivity screen = open(10, BaseActivity.class);
		// R.id.inner_web is the WebView itself, and its direct parent is the InnerWebView whose
		// fields the tests read; any other parent fails the cast.
		return (InnerWebView) screen.findViewById(R.id.inner_web).getParent();
	}

	@Test
	public void aWebPageBrowsesWithItsToolbarAndFloatingButtons() throws Exception {
		InnerWebView page = openPage();
		assertEquals(serverUrl + "/app/web.html", shadowOf(page.webView).getLastLoadedUrl());
		// With canGoBack true the back button calls goBack; later, with it false, the same button
		// finishes the activity instead.
		shadowOf(page.webView).setCanGoBack(true);
		page.findViewById(R.id.inner_back).performClick();
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		// With no forward history, the forward button carries the disabled drawable.
		assertEquals(R.drawable.webview_forward_disabled, shadowOf(page.forward.getDrawable()).getCreatedFromResId());
		// A touch on the page swaps the toolbar for the floating buttons: the toolbar goes GONE
		// and goback becomes VISIBLE.
		page.webView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 100));
		assertEquals(View.GONE, page.toolbar.getVisibility());
		assertEquals(View.VISIBLE, page.goback.getVisibility());
		// An 80 px upward drag on the floating menu leaves the toolbar hidden; only the tap after
		// it brings the toolbar back and hides the menu.
		drag(page.menu, -80);
		assertEquals(View.GONE, page.toolbar.getVisibility());
		drag(page.menu, 0);
		assertEquals(View.VISIBLE, page.toolbar.getVisibility());
		assertEquals(View.GONE, page.menu.getVisibility());
		drag(page.goback, -80);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		drag(page.goback, 0);
		assertEquals(2, shadowOf(page.webView).getGoBackInvocations());
		shadowOf(page.webView).setCanGoBack(false);
		page.findViewById(R.id.inner_back).performClick();
		assertTrue(page.context.isFinishing());
	}

	@Test
	public void aSwipeRightOnAPageAtItsLeftEdgeOpensTheMenu() throws Exception {
		InnerWebView page = openPage();
		// Measured and laid out by hand at 320 x 400, so the layout has a known size for the swipe
		// below.
		page.context.touchLayout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		page.context.touchLayout.layout(0, 0, 320, 400);
		// The swipe starts at x 10, at the left edge, and ends at x 250, a 240 px move to the
		// right; the move goes to the web view, and the down and up go to touchLayout.
		page.context.touchLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 100));
		page.webView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 100));
		page.context.touchLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 250, 100));
		// Advances the main looper's clock by 500 ms, so work posted with a delay in that span
		// runs before the menu's visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, page.context.findViewById(R.id.base_menu).getVisibility());
	}

	@Test
	public void pageLoadsKeepHistorySetTheTitleShowErrorsAndOpenAppLinks() throws Exception {
		InnerWebView page = openPage();
		WebView web = page.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Three visits, two on serverUrl and one on another host, leave two entries in
		// historyback.
		client.doUpdateVisitedHistory(web, serverUrl + "/app/web.html", false);
		client.doUpdateVisitedHistory(web, serverUrl + "/Jump.aspx?to=2", false);
		client.doUpdateVisitedHistory(web, "http://example.com/Jump.aspx?to=2", false);
		assertEquals(2, page.historyback.size());
		TextView title = page.context.findViewById(R.id.list_item_title);
		// The idle lets any posted update of the title run before it is read; the title then
		// equals the WebView's own title.
		client.onPageFinished(web, serverUrl + "/app/web.html");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web.getTitle(), title.getText().toString());
		// A load error puts its description into the title, and a tap on the title brings back the
		// page's title.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "找不到服务器", serverUrl + "/x.html");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("找不到服务器", title.getText().toString());
		title.performClick();
		assertEquals(web.getTitle(), title.getText().toString());
		// A page of serverUrl gives false, so the WebView loads it itself; an action: URL is taken
		// by the app and gives true.
		assertFalse(client.shouldOverrideUrlLoading(web, serverUrl + "/app/home.html"));
		assertTrue(client.shouldOverrideUrlLoading(web, "action:3"));
		String shop = "http://redirect.simba.taobao.com/rd?id=1";
		// This resolver entry makes the shop URL resolve to an installed app's package; the client
		// then returns false, yet it still starts an activity aimed at that package.
		ResolveInfo shopApp = new ResolveInfo();
		shopApp.activityInfo = new ActivityInfo();
		shopApp.activityInfo.packageName = "com.taobao.taobao";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(shop)), shopApp);
		assertFalse(client.shouldOverrideUrlLoading(web, shop));
		assertEquals("com.taobao.taobao", shadowOf(page.context).getNextStartedActivity().getPackage());
		// actiongroup:1 is handled by the app, but its screen starts later, so waitFor polls until
		// an activity is queued; that activity's InnerItem holds a group of two actions.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		waitFor(() -> shadowOf(page.context).peekNextStartedActivity() != null);
		assertEquals(2, ((InnerItem) shadowOf(page.context).getNextStartedActivity().getSerializableExtra("InnerItem")).group.actions.size());
	}

	@Test
	public void aPageUploadGetsTheChosenFileOrNothing() throws Exception {
		InnerWebView page = openPage();
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
		List<Object> files = new ArrayList<>();
		chrome.openFileChooser(files::add, "image/*");
		Intent chooser = shadowOf(page.context).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// RESULT_OK with data hands its URI to the callback, then clears mUploadMessage.
		shadowOf(page.context).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
		assertEquals(Uri.parse("content://media/7"), files.get(0));
		assertNull(page.mUploadMessage);
		ValueCallback<Object> pending = files::add;
		chrome.openFileChooser(pending);
		chooser = shadowOf(page.context).getNextStartedActivityForResult().intent;
		assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// A second request while one is pending does not replace it: mUploadMessage stays the
		// first callback.
		chrome.openFileChooser(files::add);
		assertSame(pending, page.mUploadMessage);
		// Cancelling answers the pending callback with null, so files grows to two entries with
		// null last.
		shadowOf(page.context).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals(2, files.size());
		assertNull(files.get(1));
	}

	@Test
	public void aPageAlertIsADialogAndItsLocationRequestIsAnswered() throws Exception {
		InnerWebView page = openPage();
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
		JsResult result = new JsResult(null);
		// onJsAlert returns true and has already cancelled the JsResult; the message is shown in
		// the app's own dialog.
		assertTrue(chrome.onJsAlert(page.webView, serverUrl, "你好", result));
		assertTrue(shadowOf(result).wasCancelled());
		assertEquals("你好", shadowOf(lastAlert()).getMessage().toString());
		List<Boolean> answers = new ArrayList<>();
		// The lambda records true only when allow is true, retain is false and the origin is
		// serverUrl, so the positive button grants without retaining; the negative button then
		// records false.
		chrome.onGeolocationPermissionsShowPrompt(serverUrl, (origin, allow, retain) -> answers.add(allow && !retain && origin.equals(serverUrl)));
		press(DialogInterface.BUTTON_POSITIVE);
		chrome.onGeolocationPermissionsShowPrompt(serverUrl, (origin, allow, retain) -> answers.add(allow));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(List.of(true, false), answers);
	}

	@Test
	public void aDownloadStartsOnlyOnceConfirmed() throws Exception {
		InnerWebView page = openPage();
		DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadDialogListener listener = new DownloadDialogListener(page);
		// The arguments are the URL, an empty user agent and content disposition, the MIME type
		// and a length of 8044; nothing is enqueued until the dialog is answered.
		listener.onDownloadStart(serverUrl + "/img/film.wav", "", "", "audio/wav", 8044);
		assertEquals("确定要下载该文件吗？", shadowOf(lastAlert()).getMessage().toString());
		// Declining leaves the DownloadManager with no request, and confirming the second prompt
		// enqueues exactly one.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, shadowOf(downloads).getRequestCount());
		listener.onDownloadStart(serverUrl + "/img/film.wav", "", "", "audio/wav", 8044);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
	}

	@Test
	public void theWebAppOpensFullScreenWithItsScriptBridge() throws Exception {
		// Action type 601 opens the HtmlModeActivity, which loads the same start page with its
		// toolbar hidden.
		HtmlModeActivity webApp = open(601, HtmlModeActivity.class);
		assertEquals(serverUrl + "/app/web.html", shadowOf(webApp.webView).getLastLoadedUrl());
		assertEquals(View.GONE, webApp.findViewById(R.id.html_toolbar).getVisibility());
		((JavascriptInterface) shadowOf(webApp.webView).getJavascriptInterface("zhuievent")).openAction("{\"Type\":3,\"Title\":\"新闻\",\"SourceID\":\"1\"}");
		// The script bridge named zhuievent takes an action as JSON; after the idle the route has
		// run, and the started BaseActivity carries an ActionItem with the JSON's Title.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("新闻", ((ActionItem) next(webApp, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
		WebViewClient client = shadowOf(webApp.webView).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(webApp.webView, serverUrl + "/app/home.html"));
		assertTrue(client.shouldOverrideUrlLoading(webApp.webView, "actiongroup:1"));
		// This only checks that actiongroup:1 starts some activity, polling because that start
		// comes later.
		waitFor(() -> shadowOf(webApp).peekNextStartedActivity() != null);
	}

	@Test
	public void theWebAppToolbarGoesBackForwardHomeOrAsksToLeave() throws Exception {
		HtmlModeActivity webApp = open(601, HtmlModeActivity.class);
		// Two pushed entries give a back history, so the first back click counts as one goBack and
		// shows the forward button.
		shadowOf(webApp.webView).pushEntryToHistory(serverUrl + "/app/web.html");
		shadowOf(webApp.webView).pushEntryToHistory(serverUrl + "/app/home.html");
		webApp.findViewById(R.id.html_back).performClick();
		assertTrue(webApp.findViewById(R.id.html_forward).isShown());
		webApp.findViewById(R.id.html_forward).performClick();
		assertEquals(1, shadowOf(webApp.webView).getGoForwardInvocations());
		assertTrue(webApp.findViewById(R.id.html_refresh).isShown());
		webApp.findViewById(R.id.html_refresh).performClick();
		assertEquals(1, shadowOf(webApp.webView).getReloadInvocations());
		shadowOf(webApp.webView).setCanGoBack(true);
		webApp.findViewById(R.id.html_back).performClick();
		assertEquals(2, shadowOf(webApp.webView).getGoBackInvocations());
		shadowOf(webApp.webView).setCanGoBack(false);
		// With no back history the back button asks before leaving, and the negative answer keeps
		// the activity open.
		webApp.findViewById(R.id.html_back).performClick();
		assertEquals("确定要退出吗？", shadowOf(lastAlert()).getMessage().toString());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(webApp.isFinishing());
		webApp.webView.loadUrl(serverUrl + "/app/home.html");
		// reset clears the latest dialog, so the null checks below see only dialogs raised by the
		// home button.
		ShadowDialog.reset();
		// Away from the start page, home loads the start page again; neither this press nor the
		// next shows a dialog.
		webApp.findViewById(R.id.html_home).performClick();
		assertEquals(serverUrl + "/app/web.html", shadowOf(webApp.webView).getLastLoadedUrl());
		assertNull(ShadowDialog.getLatestDialog());
		webApp.findViewById(R.id.html_home).performClick();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void theFloatingButtonsDragCollapseShowAgainAndGoBack() throws Exception {
		HtmlModeActivity webApp = open(601, HtmlModeActivity.class);
		View menu = webApp.findViewById(R.id.html_menu);
		View home = webApp.findViewById(R.id.html_home);
		// A 100 px upward drag on the menu leaves the back button visible; a tap then shows
		// html_show and hides html_hide.
		drag(menu, -100);
		assertEquals(View.VISIBLE, webApp.findViewById(R.id.html_back).getVisibility());
		drag(menu, 0);
		assertEquals(View.VISIBLE, webApp.findViewById(R.id.html_show).getVisibility());
		assertEquals(View.GONE, webApp.findViewById(R.id.html_hide).getVisibility());
		// A touch on the page hides html_show again and keeps back visible.
		webApp.webView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		assertEquals(View.GONE, webApp.findViewById(R.id.html_show).getVisibility());
		assertEquals(View.VISIBLE, webApp.findViewById(R.id.html_back).getVisibility());
		// A drag on home raises no dialog; a tap goes back while there is history.
		drag(home, -100);
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(webApp.webView).setCanGoBack(true);
		drag(home, 0);
		assertEquals(1, shadowOf(webApp.webView).getGoBackInvocations());
		shadowOf(webApp.webView).setCanGoBack(false);
		ShadowDialog.reset();
		// A tap at (1, 1) with no history asks before leaving, and exactly one dialog has been
		// shown since the reset.
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("确定要退出吗？", shadowOf(lastAlert()).getMessage().toString());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void theWebAppUploadsAFileThatThePageAsksFor() throws Exception {
		HtmlModeActivity webApp = open(601, HtmlModeActivity.class);
		List<Uri[]> files = new ArrayList<>();
		shadowOf(webApp.webView).getWebChromeClient().onShowFileChooser(webApp.webView, files::add, new WebChromeClient.FileChooserParams() {
			public int getMode() {
				return MODE_OPEN;
			}

			public String[] getAcceptTypes() {
				return new String[] { "image/*" };
			}

			public boolean isCaptureEnabled() {
				return false;
			}

			public CharSequence getTitle() {
				return null;
			}

			public String getFilenameHint() {
				return null;
			}

			public Intent createIntent() {
				return null;
			}
		});
		Intent chooser = shadowOf(webApp).getNextStartedActivityForResult().intent;
		assertEquals("选择要上传的图片", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The URI arrives as a one-element array, and the activity's upload callback is cleared
		// afterwards.
		shadowOf(webApp).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/9")));
		assertEquals(Uri.parse("content://media/9"), files.get(0)[0]);
		assertNull(HtmlModeActivity.getUploadCallback(webApp));
	}

	@Test
	public void theOverlayIconOpensItsActionOrFadesAfterItsTime() throws Exception {
		HtmlModeActivity webApp = open(601, HtmlModeActivity.class);
		ImageView icon = webApp.findViewById(R.id.html_icon);
		// The icon's image is set later, so waitFor polls until it is there.
		waitFor(() -> icon.getDrawable() != null);
		// A tap hides the icon and opens its action, a BaseActivity carrying the expected title.
		icon.performClick();
		assertEquals(View.GONE, icon.getVisibility());
		assertEquals("新品上市", ((ActionItem) next(webApp, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
		// A second instance is never tapped: each poll advances the clock by 1000 ms until its
		// icon goes GONE by itself, and no screen is started.
		HtmlModeActivity again = Robolectric.buildActivity(HtmlModeActivity.class).setup().get();
		ImageView cached = again.findViewById(R.id.html_icon);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			return cached.getVisibility() == View.GONE;
		});
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
