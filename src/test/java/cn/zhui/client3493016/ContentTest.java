/*
 * Exercises the article and module-page screens: loading and reloading content from the test
 * server, link and history handling in the web view, the floating back and menu buttons, the page
 * menu, sharing, file picking, and the dialogs shown when a page is missing. Screens are reached
 * either from the home through openFromHome, which taps the first grid cell and then a menu row by
 * title, or directly through open, which routes a bare ActionItem from an empty activity. shown
 * reads what a web view last loaded, while dialogAfter and calls let tests wait on dialogs and
 * count requests.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import cn.zhui.client3493016.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActionRouter;

/** Articles and module pages, opened from the home. */
public class ContentTest extends AppTest {
	/** From the home, opens a screen and in its menu the action of that title, and the screen it starts. */
	static BaseActivity openFromHome(String title) throws Exception {
		// The first grid cell opens a screen whose BaseMenuBar holds its list of actions.
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		BaseActivity screen = next(home, BaseActivity.class);
		// The menu bar's first child is the action list. Each row whose ActionItem title matches
		// is built and clicked, so every match is clicked, not only the first.
		ListView menu = (ListView) ((BaseMenuBar) screen.findViewById(R.id.base_menu)).getChildAt(0);
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (title.equals(((ActionItem) menu.getAdapter().getItem(i)).title))
				menu.getAdapter().getView(i, null, menu).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(screen, BaseActivity.class);
	}

	/** Opens an action through the router, as a link or a list would. */
	static BaseActivity open(int type, int id, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionId = id;
		item.actionParam = param;
		// A bare activity built and set up by Robolectric is the starting point, so no home screen
		// or login is involved.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionRouter.route(from, item, null);
		return next(from, BaseActivity.class);
	}

	static String shown(WebView web) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		// Before anything is loaded there is no record, and returning the empty string lets
		// waitFor poll with contains without a null check.
		return data == null ? "" : data.data;
	}

	/** Waits for a dialog other than the loading one, newer than the given one. */
	static AlertDialog dialogAfter(AlertDialog old) throws Exception {
		// A ProgressDialog is an AlertDialog, so the loading spinner would match without the
		// instanceof check. Comparing with old keeps a dialog already seen from counting again.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old && ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private int calls(String path) {
		// Counts recorded requests that start with path, whatever query string follows.
		return (int) server.requests.stream().filter(r -> r.startsWith(path)).count();
	}

	@Test
	public void anArticleLoadsOptimizedWithItsTitle() throws Exception {
		BaseActivity screen = openFromHome("文章");
		WebView web = screen.findViewById(R.id.content_web);
		// The article text arrives, while color:red never appears in what is loaded.
		waitFor(() -> shown(web).contains("本季新品今日上架"));
		assertFalse(shown(web).contains("color:red"));
		assertEquals("春季新品发布", ((TextView) screen.findViewById(R.id.list_item_title)).getText().toString());
	}

	@Test
	public void aMissingArticleOffersAnotherOrARetry() throws Exception {
		// Article 9 is not on the server, so a two-entry dialog appears: entry 1 retries and entry
		// 0 opens another screen.
		BaseActivity screen = open(701, 9, "");
		AlertDialog dialog = dialogAfter(null);
		assertEquals(2, dialog.getListView().getCount());
		assertEquals("重试", dialog.getListView().getAdapter().getItem(1));
		// The count is read before the retry so the test can wait for exactly one more ContentShow
		// request.
		int before = calls("/content/ContentShow");
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> calls("/content/ContentShow") == before + 1);
		shadowOf(dialog).clickOnItem(0);
		BaseActivity other = next(screen, BaseActivity.class);
		assertEquals(1, MainTest.action(other).actionId);
	}

	@Test
	public void linksGoBackAndForwardAndTheFloatingButtonLeaves() throws Exception {
		BaseActivity screen = openFromHome("文章");
		WebView web = screen.findViewById(R.id.content_web);
		waitFor(() -> shown(web).contains("本季新品"));
		// Calling the client directly follows a link as the web view would; back and forward then
		// move between the two loaded pages.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/news/2.html");
		waitFor(() -> shown(web).contains("全场满百减二十"));
		screen.findViewById(R.id.content_back).performClick();
		waitFor(() -> shown(web).contains("本季新品"));
		screen.findViewById(R.id.content_forward).performClick();
		waitFor(() -> shown(web).contains("全场满百减二十"));
		screen.findViewById(R.id.content_back).performClick();
		waitFor(() -> shown(web).contains("本季新品"));
		// Refresh asks the server again with Refresh=1.
		screen.findViewById(R.id.content_refresh).performClick();
		waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("Refresh=1")));
		View goback = screen.findViewById(R.id.content_goback);
		// A down and an up at the same point make a tap on the floating back button, which
		// finishes the screen.
		long now = SystemClock.uptimeMillis();
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void draggingTheBackButtonMovesTheMenuButtonAndStaysOnScreen() throws Exception {
		BaseActivity screen = openFromHome("文章");
		View goback = screen.findViewById(R.id.content_goback);
		View menu = screen.findViewById(R.id.content_menu);
		// Both buttons are placed side by side at top 100, each 48 pixels high.
		goback.layout(0, 100, 64, 148);
		menu.layout(200, 100, 264, 148);
		long now = SystemClock.uptimeMillis();
		// A 3-pixel move leaves the button in place. A move of 150 would take its top to −50, so
		// it is held at 0 and keeps its height of 48. The menu button follows to the same top and
		// keeps its left of 200.
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 297, 0));
		assertEquals(100, goback.getTop());
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 150, 0));
		assertEquals(0, goback.getTop());
		assertEquals(48, goback.getBottom());
		assertEquals(0, menu.getTop());
		assertEquals(200, menu.getLeft());
		// Lifting after a drag is not taken as a tap, so the screen stays open.
		goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 150, 0));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void tappingTheMenuButtonBringsBackTheToolbar() throws Exception {
		BaseActivity screen = openFromHome("文章");
		View menu = screen.findViewById(R.id.content_menu);
		long now = SystemClock.uptimeMillis();
		// A tap on the menu button shows the toolbar and hides the button itself.
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.content_toolbar).getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void thePageMenuSwitchesNightModeAndOpensTheBrowser() throws Exception {
		BaseActivity screen = openFromHome("文章");
		WebView web = screen.findViewById(R.id.content_web);
		waitFor(() -> shown(web).contains("本季新品"));
		// The options menu is built into a RoboMenu so items can be clicked by index: 0 switches
		// night mode, 3 opens the font size list and 4 opens the browser.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		assertEquals("在浏览器中打开", menu.getItem(4).getTitle().toString());
		((RoboMenuItem) menu.getItem(0)).click();
		// After the switch the first item offers day mode, and the page is reloaded with the dark
		// background.
		assertEquals("日间模式", menu.getItem(0).getTitle().toString());
		waitFor(() -> shown(web).contains("background:#111111"));
		((RoboMenuItem) menu.getItem(3)).click();
		// Choosing font entry 2 is checked with no wait, so the 22px page is loaded within the
		// click.
		shadowOf(dialogAfter(null)).clickOnItem(2);
		assertTrue(shown(web).contains("font-size:22px"));
		((RoboMenuItem) menu.getItem(4)).click();
		// The browser intent carries the article's own URL.
		Intent browser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com/news/1.html", browser.getDataString());
	}

	@Test
	public void aModulePageShowsItsModulesThatOpenTheirActions() throws Exception {
		BaseActivity screen = openFromHome("专题");
		LinearLayout modules = screen.findViewById(R.id.module_content);
		// Modules are added as child views once the page loads, and the third one opens a web
		// page.
		waitFor(() -> modules.getChildCount() == 3);
		assertEquals("联系我们", ((TextView) modules.getChildAt(2)).getText().toString());
		modules.getChildAt(2).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity html = next(screen, BaseActivity.class);
		WebView web = html.findViewById(R.id.module_web);
		waitFor(() -> shown(web).contains("联系我们"));
		assertEquals(View.VISIBLE, web.getVisibility());
		// A tel: link is taken over (the method returns true) and starts an intent with that URI.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
		assertEquals("tel:4008001234", shadowOf(html).getNextStartedActivity().getDataString());
		// A download first asks for confirmation; the view intent is started only after the
		// positive button and one pass of the main looper.
		shadowOf(web).getDownloadListener().onDownloadStart("http://www.example.com/a.apk", "", "", "", 0);
		AlertDialog confirm = dialogAfter(null);
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.example.com/a.apk", shadowOf(html).getNextStartedActivity().getDataString());
	}

	@Test
	public void aMissingModulePageIsReportedWithoutOpening() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 702;
		item.actionId = 9;
		// A last notification id is stored before the home starts. Module page 9 of type 702 is
		// missing, so routing shows a message and starts nothing.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("NotifyLastID", "999").commit();
		main home = startHome();
		ActionRouter.route(home, item, null);
		assertEquals("页面不存在", shadowOf(dialogAfter(null)).getMessage().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aModulePageThatFailsToReloadOffersRetryAndExit() throws Exception {
		BaseActivity screen = openFromHome("专题");
		LinearLayout modules = screen.findViewById(R.id.module_content);
		waitFor(() -> modules.getChildCount() == 3);
		// Removing the first module page makes the reload from menu item 0 fail with a dialog
		// titled as a missing page. Its entry 0 retries, which sends one more request and shows a
		// new dialog.
		server.data.getJSONArray("ModulePages").remove(0);
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.getItem(0));
		AlertDialog failed = dialogAfter(null);
		assertEquals("页面不存在", shadowOf(failed).getTitle().toString());
		int before = calls("/app/ModulePage");
		shadowOf(failed).clickOnItem(0);
		AlertDialog again = dialogAfter(failed);
		assertEquals(before + 1, calls("/app/ModulePage"));
		// With the server stopped the reload fails again. That dialog's negative button finishes
		// the screen once the main looper has run, and the server is started again afterwards.
		server.stop();
		screen.onOptionsItemSelected(menu.getItem(0));
		dialogAfter(again).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		server.start(0);
	}

	@Test
	public void theArticlesShareButtonOpensTheShareScreen() throws Exception {
		BaseActivity screen = openFromHome("文章");
		waitFor(() -> shown(screen.findViewById(R.id.content_web)).contains("本季新品"));
		// Sharing starts ShareActivity with the article title and the action that opened the
		// screen.
		screen.findViewById(R.id.content_share).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("春季新品发布", share.getStringExtra("Title"));
		assertEquals("文章", ((ActionItem) share.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void theArticlesFilePickerAnswersThePageAndItsAlertsShow() throws Exception {
		BaseActivity screen = openFromHome("文章");
		WebView web = screen.findViewById(R.id.content_web);
		MyWebChromeClient client = (MyWebChromeClient) shadowOf(web).getWebChromeClient();
		Uri[] picked = new Uri[1];
		// The single-Uri openFileChooser starts a picker with request code 1, and returning
		// RESULT_OK with a content URI hands that URI to the callback.
		client.openFileChooser((ValueCallback<Uri>) uri -> picked[0] = uri, "image/*");
		ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals("content://pics/1", String.valueOf(picked[0]));
		// A page alert is shown as an AlertDialog carrying the alert's message.
		client.onJsAlert(web, "", "已保存", new JsResult(result -> {}));
		assertEquals("已保存", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}
}
