/*
 * Drives the item detail page end to end under Robolectric. Each test signs in through the home
 * screen, opens the slide-menu entry whose action type is 220, and then clicks through buying,
 * tabs, favourites, comments, the shop block, pictures, refreshing and sharing, checking both the
 * views and the fake server's data and request log. The fields hold the shared state: screens
 * collects every controller that is built so closeScreens can destroy it, and screen and page
 * always point at the detail activity shown last and its WeShopDetailPageView, which the view's
 * static accessors inspect. open must run before any helper that reads screen or page, and each
 * later show replaces both.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.zhui.client3493016.component.BuyCountView;
import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.view.WeShopDetailPageView;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;
import unnamed.ActionItem;

public class WeShopDetailPageViewTest extends AppTest {
	/**
	 * Every controller built by show is kept here so it is destroyed after the test. A test that
	 * destroys one itself removes it first, so it is not destroyed twice.
	 */
	private final ArrayList<ActivityController<BaseActivity>> screens = new ArrayList<ActivityController<BaseActivity>>();
	/**
	 * Replaced on every show call, so text, comments and post always act on the screen shown last.
	 */
	private BaseActivity screen;
	private WeShopDetailPageView page;

	@Before
	public void signIn() {
		// The flag is cleared and a saved login string is stored before each test, so open can
		// wait for the flag to turn true as the sign that the login check has finished.
		MyApplication.isLoggedIn = false;
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").commit();
	}

	@After
	public void closeScreens() {
		for (ActivityController<BaseActivity> controller : screens)
			controller.destroy();
	}

	/** Opens the detail action of the slide menu from a screen of the home, once the login is checked. */
	private ActivityController<BaseActivity> open() throws Exception {
		main home = startHome();
		// The home grid is clicked only after the login check is done, so the news screen opens
		// signed in.
		waitFor(() -> MyApplication.isLoggedIn);
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		BaseActivity news = next(home, BaseActivity.class);
		news.findViewById(R.id.base_menu_button).performClick();
		// Advances the main looper by 500 ms so the work posted by the menu button runs before the
		// menu list is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView menu = (ListView) ((ViewGroup) news.findViewById(R.id.base_menu)).getChildAt(0);
		// Laying the list out by hand gives it child rows; without a layout pass getChildAt would
		// return null. The 4000-pixel height is meant to fit every row.
		menu.layout(0, 0, 220, 4000);
		// Finds the first menu entry of type 220 and clicks the list row at the same index. If
		// there is no such entry, get runs past the end of the list and throws.
		int row = 0;
		while (((ActionItem) main.config.menu.get(row)).type != 220)
			row++;
		menu.getChildAt(row).performClick();
		return show(shadowOf(news).getNextStartedActivity());
	}

	private ActivityController<BaseActivity> show(Intent intent) throws Exception {
		// setup takes the activity through create, start and resume, so the page starts loading at
		// once.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		screens.add(controller);
		screen = controller.get();
		// The wait ends either when the detail title exists or when the not-found dialog appears,
		// so show serves both existing and missing items.
		waitFor(() -> screen.findViewById(R.id.detail_title) != null || dialogWithMessage("商品不存在或已下架") != null);
		page = (WeShopDetailPageView) ((ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0);
		return controller;
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private JSONObject item() throws Exception {
		// Tests edit this JSON object in the fake server's data to change what the server answers
		// next.
		return server.data.getJSONArray("WeShopItems").getJSONObject(0);
	}

	@Test
	public void buyPicksTheQuantityWithALivePriceThenOrders() throws Exception {
		// Base price is ¥12.50. Two increase clicks take the count from 1 to 3, giving 3 × 12.50 =
		// ¥37.50. Three decrease clicks stop at 1, so the count never goes below 1. One more
		// increase makes 2, which the order sends as BuyCount=2.
		open();
		assertEquals("手工青花瓷茶杯", text(R.id.detail_title));
		assertEquals("¥12.50", text(R.id.detail_price));
		screen.findViewById(R.id.detail_buy).performClick();
		waitFor(() -> !WeShopDetailPageView.isDetailCollapsed(page));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_buy_panel).getVisibility());
		BuyCountView count = screen.findViewById(R.id.detail_count);
		// Child 2 of the BuyCountView is the increase control and child 0 is the decrease control.
		count.getChildAt(2).performClick();
		count.getChildAt(2).performClick();
		assertEquals("¥37.50", text(R.id.detail_price));
		count.getChildAt(0).performClick();
		count.getChildAt(0).performClick();
		count.getChildAt(0).performClick();
		assertEquals(1, count.getValue());
		count.getChildAt(2).performClick();
		screen.findViewById(R.id.detail_buy).performClick();
		ActionItem order = action(shadowOf(screen).getNextStartedActivity());
		assertEquals(230, order.type);
		assertEquals("&ItemId=1&SkuID=101&BuyCount=2", order.actionParam);
		screen.findViewById(R.id.detail_action).performClick();
		assertEquals("图文详情", action(shadowOf(screen).getNextStartedActivity()).title);
	}

	@Test
	public void aMissingItemShowsWhy() throws Exception {
		open();
		// Copies the intent and points its ActionItem at ItemId 99, which the server does not
		// have, then reopens the page with it.
		Intent intent = new Intent(screen.getIntent());
		ActionItem missing = action(intent);
		missing.actionParam = "&ItemId=99";
		show(intent.putExtra("ActionItem", missing));
		assertNotNull(dialogWithMessage("商品不存在或已下架"));
		assertEquals(null, screen.findViewById(R.id.detail_title));
	}

	@Test
	public void buyingSignedOutOpensTheLogin() throws Exception {
		open();
		// The flag is cleared after the page has opened, so the buy click that would order opens
		// LoginActivity instead.
		MyApplication.isLoggedIn = false;
		screen.findViewById(R.id.detail_buy).performClick();
		waitFor(() -> !WeShopDetailPageView.isDetailCollapsed(page));
		screen.findViewById(R.id.detail_buy).performClick();
		assertEquals(getClass().getPackage().getName() + ".LoginActivity",
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsSwitchAndTheBuyPanelExpandsAndCollapses() throws Exception {
		open();
		screen.findViewById(R.id.detail_tab1).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_page1).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.detail_page0).getVisibility());
		screen.findViewById(R.id.detail_tab2).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_page2).getVisibility());
		screen.findViewById(R.id.detail_tab0).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_page0).getVisibility());
		View arrow = screen.findViewById(R.id.detail_arrow);
		View panel = screen.findViewById(R.id.detail_buy_panel);
		arrow.performClick();
		// The layout is done only after the expand animation ends, so the panel has a real height
		// that the collapse can be measured against.
		waitFor(() -> !WeShopDetailPageView.isDetailCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		screen.findViewById(R.id.list_item_content).measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
		screen.findViewById(R.id.list_item_content).layout(0, 0, 320, 2000);
		int height = panel.getHeight();
		assertTrue(height > 0);
		// The second click is made while the collapse is still running, and the end state is still
		// collapsed, so a click during the animation does not turn it back.
		arrow.performClick();
		assertTrue(WeShopDetailPageView.isAnimating(page));
		arrow.performClick();
		waitFor(() -> WeShopDetailPageView.isDetailCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.INVISIBLE, panel.getVisibility());
		// A collapsed panel is invisible and moved down by exactly its own height; expanding it
		// brings the translation back to 0.
		assertEquals(height, panel.getTranslationY(), 0.1);
		arrow.performClick();
		waitFor(() -> !WeShopDetailPageView.isDetailCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(0, panel.getTranslationY(), 0.1);
	}

	@Test
	public void aFavouriteIsAddedAndRemovedAndItsUsersOpen() throws Exception {
		open();
		GridView users = screen.findViewById(R.id.detail_fav_grid);
		assertEquals(1, users.getAdapter().getCount());
		// Each click toggles the favourite on the server. The Favs array goes from 1 to 2 and
		// back, and the users grid and favCount follow it.
		screen.findViewById(R.id.detail_fav).performClick();
		waitFor(() -> WeShopDetailPageView.getPageData(page).detail.favorited);
		assertEquals(2, item().getJSONArray("Favs").length());
		assertEquals(2, users.getAdapter().getCount());
		assertEquals(2, WeShopDetailPageView.getPageData(page).detail.favCount);
		screen.findViewById(R.id.detail_fav).performClick();
		waitFor(() -> !WeShopDetailPageView.getPageData(page).detail.favorited);
		assertEquals(1, item().getJSONArray("Favs").length());
		assertEquals(1, users.getAdapter().getCount());
		// Tab 1 is selected and the grid is laid out so its first user cell exists; clicking it
		// opens that user's homepage with hpUid=1001.
		screen.findViewById(R.id.detail_tab1).performClick();
		users.measure(0, 0);
		users.layout(0, 0, 320, 60);
		users.getChildAt(0).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity homepage = next(screen, BaseActivity.class);
		assertEquals("&hpUid=1001", action(homepage).actionParam);
		assertEquals("瓷器店主", firstOf(firstOf(homepage.findViewById(R.id.list_item_content), WeShopPersonalCenterView.class), TextView.class).getText().toString());
	}

	@Test
	public void aRefusedFavouriteShowsWhyAndKeepsTheCount() throws Exception {
		open();
		// Adds a favourite by user 1000 on the server side, so the next add is refused with
		// "您已经收藏过了" and the local count and flag stay unchanged.
		item().getJSONArray("Favs").put(new JSONObject().put("ID", 9).put("UserId", "1000"));
		screen.findViewById(R.id.detail_fav).performClick();
		waitFor(() -> dialogWithMessage("您已经收藏过了") != null);
		assertEquals(1, WeShopDetailPageView.getPageData(page).detail.favCount);
		assertFalse(WeShopDetailPageView.getPageData(page).detail.favorited);
	}

	/**
	 * Measures and lays out the list again on every call, so its rows match the adapter after each
	 * change; callers fetch it again after the data changes.
	 */
	private ListView comments() {
		ListView list = screen.findViewById(R.id.detail_comments);
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 600);
		return list;
	}

	/**
	 * Records the request count before sending, then waits for at least one new request and for
	 * the loading dialog to close.
	 */
	private void post(String text) throws Exception {
		int before = server.requests.size();
		EditText input = screen.findViewById(R.id.detail_comment_input);
		input.setText(text);
		screen.findViewById(R.id.detail_comment_send).performClick();
		waitFor(() -> server.requests.size() > before && !WeShopDetailPageView.getLoadingDialog(page).isShowing());
	}

	@Test
	public void commentsArePostedRepliedToAndDeleted() throws Exception {
		open();
		ListView list = comments();
		// The first comment carries two photos in the first row of its image layout. Its delete
		// button is hidden because it belongs to another user.
		LayoutImageView photos = list.getChildAt(0).findViewById(R.id.item_comment_images);
		assertEquals(2, ((ViewGroup) photos.getChildAt(0)).getChildCount());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_comment_delete).getVisibility());
		list.getChildAt(0).findViewById(R.id.item_comment_avatar).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("&hpUid=1001", action(shadowOf(screen).getNextStartedActivity()).actionParam);
		// Reply pre-fills the input with "@name:". Posting with that prefix kept sends ReplyID=1
		// and ReplyUID=1001, and the input is cleared afterwards.
		list.getChildAt(0).findViewById(R.id.item_comment_reply).performClick();
		EditText input = screen.findViewById(R.id.detail_comment_input);
		assertEquals("@瓷器店主:", input.getText().toString());
		post("@瓷器店主:谢谢推荐");
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("&ReplyID=1&ReplyUID=1001&")));
		waitFor(() -> input.getText().length() == 0);
		list = comments();
		// The new comment is shown at the top, and since it is the user's own, its delete button
		// is visible.
		assertEquals("@瓷器店主:谢谢推荐", ((TextView) list.getChildAt(0).findViewById(R.id.item_comment_content)).getText().toString());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_comment_delete).getVisibility());
		list.getChildAt(0).findViewById(R.id.item_comment_delete).performClick();
		waitFor(() -> WeShopDetailPageView.getResultAdapter(page).getCount() == 1);
		assertEquals(1, item().getJSONArray("Comments").length());
	}

	@Test
	public void aReplyWhosePrefixIsErasedIsPostedAsAComment() throws Exception {
		open();
		// The reply prefix is overwritten with plain text, so the post goes out with ReplyID=0 and
		// ReplyUID=0, the same as a new comment.
		comments().getChildAt(0).findViewById(R.id.item_comment_reply).performClick();
		post("不错");
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("&ReplyID=0&ReplyUID=0&")));
	}

	@Test
	public void theLatestThreeCommentsShowAndAnEmptyOneIsRefused() throws Exception {
		open();
		// After three posts the server holds 4 comments (1 existing + 3 new), while the page shows
		// only the latest 3, newest first.
		post("第一条");
		post("第二条");
		post("第三条");
		waitFor(() -> "第三条".equals(((TextView) comments().getChildAt(0).findViewById(R.id.item_comment_content)).getText().toString()));
		assertEquals(3, WeShopDetailPageView.getResultAdapter(page).getCount());
		assertEquals(4, item().getJSONArray("Comments").length());
		// A blank comment is refused with the "请输入评论内容" dialog.
		post(" ");
		waitFor(() -> dialogWithMessage("请输入评论内容") != null);
	}

	@Test
	public void deletingTheLastCommentShowsTheEmptyPageAndARefusalShowsWhy() throws Exception {
		open();
		// Makes the only comment the user's own, adds a copy with ID 2 and reopens the page, so
		// the list shows two deletable comments.
		item().getJSONArray("Comments").getJSONObject(0).put("UserId", "1000");
		JSONObject second = new JSONObject(item().getJSONArray("Comments").getJSONObject(0).toString()).put("ID", 2);
		item().getJSONArray("Comments").put(second);
		show(screen.getIntent());
		// The copy is removed only on the server, so deleting row 0 is refused with "评论不存在" and
		// the list keeps 2 rows.
		item().getJSONArray("Comments").remove(1);
		comments().getChildAt(0).findViewById(R.id.item_comment_delete).performClick();
		waitFor(() -> dialogWithMessage("评论不存在") != null);
		assertEquals(2, WeShopDetailPageView.getResultAdapter(page).getCount());
		// Row 1 still exists on the server and is deleted. The copy is then put back so that
		// deleting the last row succeeds, which shows the empty-comments page.
		comments().getChildAt(1).findViewById(R.id.item_comment_delete).performClick();
		waitFor(() -> WeShopDetailPageView.getResultAdapter(page).getCount() == 1);
		item().getJSONArray("Comments").put(second);
		comments().getChildAt(0).findViewById(R.id.item_comment_delete).performClick();
		waitFor(() -> screen.findViewById(R.id.detail_comments_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(R.id.detail_comments_layout).getVisibility());
		assertEquals("还没有评论，快来抢沙发吧", text(R.id.detail_comments_empty_text));
	}

	@Test
	public void theShopBlockOpensTheShopItsItemsAndItsPeople() throws Exception {
		open();
		screen.findViewById(R.id.detail_tab2).performClick();
		assertEquals("景德镇瓷器店", text(R.id.detail_shop_name));
		waitFor(() -> ((android.widget.ImageView) screen.findViewById(R.id.detail_shop_image)).getDrawable() != null);
		// The shop name, image, enter and home views each open action type 200010 for shopId=1.
		int[] views = { R.id.detail_shop_name, R.id.detail_shop_image, R.id.detail_shop_enter, R.id.detail_shop_home };
		for (int id : views) {
			screen.findViewById(id).performClick();
			ActionItem shop = action(shadowOf(screen).getNextStartedActivity());
			assertEquals(200010, shop.type);
			assertEquals("&shopId=1", shop.actionParam);
		}
		screen.findViewById(R.id.detail_shop_owner).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("&hpUid=1001", action(shadowOf(screen).getNextStartedActivity()).actionParam);
		screen.findViewById(R.id.detail_shop_owner2).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("&hpUid=1002", action(shadowOf(screen).getNextStartedActivity()).actionParam);
		// Only one other shop item is listed, so the second item slot is hidden.
		assertEquals("青花瓷饭碗", text(R.id.detail_shop_item0));
		assertEquals(View.GONE, screen.findViewById(R.id.detail_shop_item1).getVisibility());
		screen.findViewById(R.id.detail_shop_item0).performClick();
		assertEquals("&ItemId=2", action(shadowOf(screen).getNextStartedActivity()).actionParam);
		// A touch-down on the activity makes the popup window touchable again.
		screen.popupWindow.setTouchable(false);
		screen.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(screen.popupWindow.isTouchable());
	}

	@Test
	public void thePicturesScrollByThemselvesAndOpenAsAnAlbumOrAList() throws Exception {
		open();
		Gallery gallery = screen.findViewById(R.id.detail_gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		// The gallery moves from position 0 to 1 by itself, with no input from the test.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
		gallery.performItemClick(gallery.getSelectedView(), 1, 1);
		AlbumActivity album = next(screen, AlbumActivity.class);
		ViewGroup albumLayout = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("共 3 张图片", ((TextView) albumLayout.getChildAt(0)).getText().toString());
		assertEquals(3, ((GridView) albumLayout.getChildAt(1)).getAdapter().getCount());
		// The pictures button opens action 200002, whose list shows the same 3 pictures that its
		// Pictures extra carries.
		screen.findViewById(R.id.detail_pictures).performClick();
		BaseActivity pictures = next(screen, BaseActivity.class);
		assertEquals(200002, action(pictures).type);
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) pictures.findViewById(R.id.list_item_content)).getChildAt(0)).getChildAt(0);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(((ArrayList) pictures.getIntent().getSerializableExtra("Pictures")).get(2), list.getAdapter().getItem(2));
	}

	@Test
	public void comingBackRefreshesTheItemAndChecksTheLogin() throws Exception {
		ActivityController<BaseActivity> controller = open();
		// Changing the price on the server and cycling the lifecycle shows that coming back
		// reloads the item, at ¥20.00, and sends a new WsUserLoginCheck request.
		item().put("Price", 20);
		MyApplication.isLoggedIn = false;
		int checks = count("WsUserLoginCheck");
		controller.pause().stop().restart().start().resume();
		waitFor(() -> text(R.id.detail_price).equals("¥20.00"));
		waitFor(() -> count("WsUserLoginCheck") > checks);
		assertNotNull(WeShopDetailPageView.getLoginTask(page));
	}

	/**
	 * Counts live threads whose name or stack trace text contains kind, so both pool threads and
	 * threads running AutoScrollRunnable can be found.
	 */
	private static long threads(String kind) {
		return Thread.getAllStackTraces().entrySet().stream().filter(t -> (t.getKey().getName() + Arrays.toString(t.getValue())).contains(kind)).count();
	}

	@Test
	public void refreshesAndClosingLeaveNoThreadsBehind() throws Exception {
		// Baseline taken before the page opens, so closing it can be checked to end its
		// auto-scroll thread.
		long scrolls = threads("AutoScrollRunnable");
		ActivityController<BaseActivity> controller = open();
		long pools = threads("pool-");
		for (int i = 0; i < 5; i++) {
			MyApplication.isLoggedIn = false;
			int checks = count("WsUserLoginCheck");
			controller.pause().stop().restart().start().resume();
			waitFor(() -> count("WsUserLoginCheck") > checks);
		}
		// Five refreshes may add fewer than five pool threads, so each refresh does not leave a
		// new thread running.
		assertTrue(threads("pool-") < pools + 5);
		// Removed from screens so that closeScreens does not destroy it a second time.
		screens.remove(controller);
		controller.pause().stop().destroy();
		waitFor(() -> threads("AutoScrollRunnable") == scrolls);
	}

	private int count(String call) {
		int n = 0;
		// Iterates over a copy, so requests the server appends meanwhile do not disturb the loop.
		for (String request : new ArrayList<String>(server.requests))
			if (request.contains(call))
				n++;
		return n;
	}

	@Test
	public void theShareButtonOpensTheShareScreenWithTheFirstPicture() throws Exception {
		open();
		screen.findViewById(R.id.detail_share).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		// The share screen gets the item title, the URL of the first picture and an ActionItem of
		// type 220.
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("手工青花瓷茶杯", share.getStringExtra("Title"));
		assertEquals(serverUrl + "/img/shop.png", share.getStringExtra("ImageURL"));
		assertEquals(220, action(share).type);
	}
}
