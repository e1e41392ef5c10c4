/*
 * Drives the list, grid and full-list screens reached through the group home. It checks row
 * actions, paging by footer and by scroll, a shop category reload, login-gated favourites, grid
 * drill-down with retry after failure, and refresh from the slide menu. Every test first calls
 * discover, which switches the served config to the group home, opens the third group and picks a
 * tab; rows and inner then find the view the test asserts on. Tests change server.data before the
 * screen loads, because that data decides how many rows come back. lastList reads the recorded
 * request paths to check which list was asked for.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.zhui.client3493016.view.CListGridView;
import cn.zhui.client3493016.view.CListView;
import unnamed.CListFullAdapter;
import unnamed.ListInfo;
import unnamed.SimpleTextAdapter;

public class ListScreensTest extends AppTest {
	/** Opens the home as a list of groups, then the "发现" group at the given tab. */
	static BaseActivity discover(AppTest test, int tab) throws Exception {
		// HomeMode 1 is set before startHome so that the home is built with R.id.main_list, which
		// the group lookup below needs.
		test.server.data.getJSONObject("Config").put("HomeMode", 1);
		main home = startHome();
		ListView groups = home.findViewById(R.id.main_list);
		// Position 2 is the third group; view, position and id all point at the same row so the
		// click listener sees one consistent item.
		groups.performItemClick(groups.getChildAt(2), 2, 2);
		BaseActivity screen = next(home, BaseActivity.class);
		((LinearLayout) screen.findViewById(R.id.base_tabs)).getChildAt(tab).performClick();
		return screen;
	}

	/**
	 * Returns the list once its adapter holds exactly count entries, then lays it out 480 by 4000
	 * pixels, because a list that was never laid out has no child views for getChildAt to return.
	 */
	static ListView rows(BaseActivity screen, int id, int count) throws Exception {
		ListView list = screen.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		list.layout(0, 0, 480, 4000);
		return list;
	}

	/**
	 * Footer and ordinary rows share the clist_item_title id, so this reads either kind.
	 */
	static String title(View row) {
		return ((TextView) row.findViewById(R.id.clist_item_title)).getText().toString();
	}

	/**
	 * Appends count rows titled 第0条, 第1条 and so on to a served item array, so that a list grows
	 * past one page.
	 */
	static void addRows(JSONArray rows, int count) throws Exception {
		for (int i = 0; i < count; i++)
			rows.put(new JSONObject().put("Title", "第" + i + "条"));
	}

	/**
	 * Keeps the last recorded request whose path starts with /app/List, or an empty string if
	 * there is none; the requests are copied to an array before the loop.
	 */
	String lastList() {
		String last = "";
		for (String request : server.requests.toArray(new String[0]))
			last = request.startsWith("/app/List") ? request : last;
		return last;
	}

	/**
	 * Only dialogs still showing count, and null means none yet, so the result can serve as a
	 * waitFor condition.
	 */
	static ShadowAlertDialog titled(String title) {
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && dialog.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
				return shadowOf((AlertDialog) dialog);
		return null;
	}

	@Test
	public void rowsDrillInOrOpenTheirActions() throws Exception {
		BaseActivity screen = discover(this, 0);
		// The served discover list has 8 rows.
		ListView list = rows(screen, R.id.clist_list, 8);
		((Button) list.getChildAt(0).findViewById(R.id.clist_item_button)).performClick();
		// The first row's button starts the screen for its action, whose type is 803.
		assertEquals(803, action(shadowOf(screen).getNextStartedActivity()).type);
		// Row 7's button reads >> and opens a menu of actions instead of a single one.
		Button menu = list.getChildAt(7).findViewById(R.id.clist_item_button);
		assertEquals(">>", menu.getText().toString());
		menu.performClick();
		AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 of that menu starts the action titled 热卖.
		shadowOf(choices).clickOnItem(1);
		assertEquals("热卖", action(shadowOf(screen).getNextStartedActivity()).title);
		// Tapping the row itself drills in place: the next List request carries ParentID=d8 and
		// the list shrinks to the single row 热卖商品.
		list.getChildAt(7).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(lastList().contains("ParentID=d8"));
		assertEquals("热卖商品", title(list.getAdapter().getView(0, null, list)));
	}

	@Test
	public void moreRowsLoadByTheFooterOrByScrolling() throws Exception {
		// 40 added rows plus the 8 served ones give 48 in all, more than two pages.
		addRows(server.data.getJSONObject("Lists").getJSONObject("discover").getJSONArray("Items"), 40);
		BaseActivity screen = discover(this, 0);
		// A page holds 20 rows, so the 21st entry is the footer titled 加载更多.
		ListView list = rows(screen, R.id.clist_list, 21);
		assertEquals("加载更多", title(list.getAdapter().getView(20, null, list)));
		list.getAdapter().getView(20, null, list).performClick();
		// Clicking the footer loads the second page: 40 rows plus the footer makes 41.
		waitFor(() -> list.getAdapter().getCount() == 41);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// First visible 30 plus 11 visible reaches the total of 41, so this scroll loads the third
		// page.
		scroll.onScroll(list, 30, 11, 41);
		// The third page brings the last 8 rows, 48 in all, and no footer is left.
		waitFor(() -> list.getAdapter().getCount() == 48);
		// The CListView sits three parents above the inner ListView.
		assertTrue(CListView.isLastPage((CListView) list.getParent().getParent().getParent()));
		// Another scroll to the end (37 + 11 = 48) loads nothing once the last page has been
		// reached.
		scroll.onScroll(list, 37, 11, 48);
		assertEquals(48, list.getAdapter().getCount());
	}

	@Test
	public void aRecycledRowShowsOnlyItsOwnButtonOrFooter() throws Exception {
		// 20 added rows give 28, so the first page of 20 gets a footer.
		addRows(server.data.getJSONObject("Lists").getJSONObject("discover").getJSONArray("Items"), 20);
		BaseActivity screen = discover(this, 0);
		ListView list = rows(screen, R.id.clist_list, 21);
		// Row 8's view is passed in as the convertView for row 0, so the check is that a recycled
		// view takes its button state from the new row.
		View row = list.getAdapter().getView(0, list.getAdapter().getView(8, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.clist_item_button).getVisibility());
		// Scrolling to the end (10 + 11 = 21) starts the next page; after that the footer shows an
		// empty title, no button, and no click listener, as the false from performClick shows.
		shadowOf(list).getOnScrollListener().onScroll(list, 10, 11, 21);
		View footer = list.getAdapter().getView(20, row, list);
		assertEquals("", title(footer));
		assertEquals(View.GONE, footer.findViewById(R.id.clist_item_button).getVisibility());
		assertFalse(footer.performClick());
		// The scroll alone brings in the remaining 8 rows, 28 with no footer.
		waitFor(() -> list.getAdapter().getCount() == 28);
	}

	@Test
	public void aShopCategoryReloadsTheList() throws Exception {
		BaseActivity discover = discover(this, 0);
		((Button) rows(discover, R.id.clist_list, 8).getChildAt(6).findViewById(R.id.clist_item_button)).performClick();
		BaseActivity shop = next(discover, BaseActivity.class);
		ListView list = rows(shop, R.id.clist_list, 1);
		ListView menu = shop.findViewById(R.id.clist_menu_list);
		assertEquals(View.VISIBLE, shop.findViewById(R.id.clist_menu).getVisibility());
		// The category menu is laid out so that getChildAt(1) exists.
		menu.layout(0, 0, 200, 800);
		// Tapping the title of category 1 reloads the list with that category's single row,
		// 春季新款外套.
		menu.getChildAt(1).findViewById(R.id.item_title).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1 && title(list.getAdapter().getView(0, null, list)).equals("春季新款外套"));
		TextView picked = menu.getAdapter().getView(1, null, menu).findViewById(R.id.item_title);
		// A freshly built view for position 1 shows shopFontColorGold, so the picked category
		// survives rebuilding its row.
		assertEquals(shop.getResources().getColor(R.color.shopFontColorGold), picked.getCurrentTextColor());
		shop.findViewById(R.id.clist_home).performClick();
		// The home button returns with CLEAR_TOP and SINGLE_TOP, so an existing home activity is
		// brought forward instead of a new one being stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, shadowOf(shop).getNextStartedActivity().getFlags());
	}

	@Test
	public void favouritesOpenWithTheirFirstPageAndNeedALogin() throws Exception {
		BaseActivity discover = discover(this, 0);
		Button open = rows(discover, R.id.clist_list, 8).getChildAt(5).findViewById(R.id.clist_item_button);
		// With loginString set to nobody, pressing the button ends in a 请先登录 dialog.
		unnamed.AppConfig.loginString = "nobody";
		open.performClick();
		waitFor(() -> MainTest.dialogWithMessage("请先登录") != null);
		// With demo-login the favourites screen starts with NO_HISTORY and its first page of 2
		// items already inside the ListInfo extra.
		unnamed.AppConfig.loginString = "demo-login";
		open.performClick();
		waitFor(() -> shadowOf(discover).peekNextStartedActivity() != null);
		Intent intent = shadowOf(discover).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags());
		assertEquals(2, ((ListInfo) intent.getSerializableExtra("ListInfo")).listItems.size());
		// The started intent is built into a real activity, whose list shows those 2 rows with 运动鞋
		// second.
		BaseActivity favourites = org.robolectric.Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView list = rows(favourites, R.id.clist_list, 2);
		assertEquals("运动鞋", title(list.getChildAt(1)));
	}

	@Test
	public void aGridDrillsIntoThumbnailsOpensImagesAndSwitchesActions() throws Exception {
		// Tab 1 shows the thumbnail grid with 2 entries.
		BaseActivity screen = discover(this, 1);
		GridView grid = screen.findViewById(R.id.grid_items);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		// Tapping entry 0 drills in: the grid switches to a GridImageAdapter with one image.
		grid.getAdapter().getView(0, null, grid).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 1 && grid.getAdapter() instanceof unnamed.GridImageAdapter);
		// Tapping that image starts its action, 相关商品.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("相关商品", action(shadowOf(screen).getNextStartedActivity()).title);
		ListView actions = screen.findViewById(R.id.grid_actions);
		// Picking action 1 reloads the grid with the 2 scenery images, requested with an empty
		// ParentID so the drill-down is reset.
		actions.getAdapter().getView(1, null, actions).findViewById(R.id.item_title).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 2 && grid.getAdapter() instanceof unnamed.GridImageAdapter);
		assertTrue(lastList().contains("SourceID=scenery&ParentID=&"));
	}

	@Test
	public void aFailedGridPageOffersARetryAndABrokenLinkOffersToLeave() throws Exception {
		// Pointing action 1 of group 2 at the unknown source gone makes the first grid load fail
		// with a 没有这个列表 dialog.
		server.data.getJSONObject("Config").getJSONArray("Groups").getJSONObject(2).getJSONArray("Actions").getJSONObject(1).put("SourceID", "gone");
		BaseActivity screen = discover(this, 1);
		waitFor(() -> titled("没有这个列表") != null);
		// The loading dialog must already be closed when the failure dialog is offered.
		assertFalse(CListGridView.getLoadingDialog((CListGridView) screen.findViewById(R.id.grid_items).getParent().getParent()).isShowing());
		ShadowAlertDialog failed = titled("没有这个列表");
		assertEquals("重试", failed.getItems()[0].toString());
		// Serving scenery's data under gone lets the retry, item 0 reading 重试, succeed with 2
		// entries.
		server.data.getJSONObject("Lists").put("gone", server.data.getJSONObject("Lists").get("scenery"));
		failed.clickOnItem(0);
		GridView grid = screen.findViewById(R.id.grid_items);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		// With the server stopped, the next action fails and offers a dialog whose positive button
		// reads 确定; its negative button finishes the screen.
		server.stop();
		((ListView) screen.findViewById(R.id.grid_actions)).getAdapter().getView(0, null, null).findViewById(R.id.item_title).performClick();
		waitFor(() -> MainTest.dialogWithButton("确定") != null);
		MainTest.dialogWithButton("确定").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the work the click posted before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	/** The refresh entry of the slide menu. */
	static void refreshFromMenu(BaseActivity screen) {
		// After the menu button is pressed, the looper is idled for 500 ms before the menu list is
		// laid out, so the list's children exist and entry 4 can be clicked.
		screen.findViewById(R.id.base_menu_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView menu = (ListView) ((ViewGroup) screen.findViewById(R.id.base_menu)).getChildAt(0);
		menu.layout(0, 0, 220, 800);
		menu.getChildAt(4).performClick();
	}

	/** The first child of the view that the screen shows. */
	static View inner(BaseActivity screen) {
		// list_item_content holds a wrapper whose first child is the grid or list under test.
		return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void theImageAndTextGridPagesAtItsEndAndReloadsFromTheMenu() throws Exception {
		addRows(server.data.getJSONObject("Lists").getJSONObject("photos").getJSONArray("Items"), 20);
		BaseActivity screen = discover(this, 2);
		GridView grid = (GridView) inner(screen);
		// The served photos plus 20 added rows fill exactly one page of 20.
		waitFor(() -> grid.getAdapter().getCount() == 20);
		// Scrolling to the end (12 + 8 = 20) loads the next page, the remaining 2 rows.
		shadowOf(grid).getOnScrollListener().onScroll(grid, 12, 8, 20);
		waitFor(() -> grid.getAdapter().getCount() == 22);
		// After the items are replaced with one row, the refresh leaves exactly 1 entry, so
		// earlier pages are dropped rather than kept.
		server.data.getJSONObject("Lists").getJSONObject("photos").put("Items", new JSONArray().put(new JSONObject().put("Title", "唯一")));
		refreshFromMenu(screen);
		waitFor(() -> grid.getAdapter().getCount() == 1);
	}

	@Test
	public void theFullListPagesOnScrollAndShowsAFailureInItsPlace() throws Exception {
		addRows(server.data.getJSONObject("Lists").getJSONObject("articles").getJSONArray("Items"), 20);
		BaseActivity screen = discover(this, 3);
		ListView list = (ListView) inner(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		// Scrolling to the end (12 + 8 = 20) loads the remaining 2 rows.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		waitFor(() -> list.getAdapter().getCount() == 22);
		// Removing articles makes the refresh fail, and the failure message 没有这个列表 replaces the
		// rows as a SimpleTextAdapter row.
		Object articles = server.data.getJSONObject("Lists").remove("articles");
		refreshFromMenu(screen);
		waitFor(() -> list.getAdapter() instanceof SimpleTextAdapter);
		assertEquals("没有这个列表", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TextView_Text1)).getText().toString());
		server.data.getJSONObject("Lists").put("articles", articles);
		// Tapping the message row retries; with articles restored, the first page of 20 comes back
		// in a CListFullAdapter.
		list.performItemClick(null, 0, 0);
		waitFor(() -> list.getAdapter() instanceof CListFullAdapter && list.getAdapter().getCount() == 20);
	}
}
