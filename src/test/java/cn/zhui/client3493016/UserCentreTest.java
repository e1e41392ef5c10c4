/*
 * Tests the user centre screen, which opens from the home's "会员中心" seed action while a login is
 * saved, so its requests carry `loginstr`. `openUserCentre` writes the login preferences, routes
 * the action, takes the started screen with `next`, and waits for the loading view to hide, so
 * each test starts from loaded counts. Tests find blocks by their text with `findText`, click
 * them, and read the started intents from the screen's shadow. `receiveResult` simulates a return
 * to the screen, to check that the counts and user info reload.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;
import cn.zhui.client3493016.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActionRouter;

public class UserCentreTest extends AppTest {
	/** Opens the home's "会员中心" as the demo user and waits for the order counts. */
	private WeShopUserInfoView openUserCentre() throws Exception {
		// Both values are committed before `startHome`, so the home already sees them when it is
		// created.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").putString("NotifyLastID", "999").commit();
		main home = startHome();
		ActionRouter.route(home, seedAction("会员中心"), null);
		// Routing starts the next screen asynchronously, so the test waits until an activity is
		// started before `next` takes it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		WeShopUserInfoView view = firstOf(next(home, BaseActivity.class).findViewById(R.id.list_item_content), WeShopUserInfoView.class);
		waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
		return view;
	}

	/**
	 * Native graphics mode makes drawing produce real pixels, which the alpha checks below need.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theUserCentreShowsTheUserTheirShopAndTheirOrdersByState() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		RoundImageView avatar = firstOf(view, RoundImageView.class);
		waitFor(() -> avatar.getDrawable() != null && avatar.getWidth() > 0);
		Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
		avatar.draw(new Canvas(shown));
		// A transparent corner at (1,1) and an opaque centre show that the avatar is drawn clipped
		// to a round shape.
		assertEquals(0, Color.alpha(shown.getPixel(1, 1)));
		assertEquals(255, Color.alpha(shown.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)));
		assertEquals("2", WeShopUserInfoView.getPayCountView(view).getText().toString());
		// The seed has no order in the refund state, so that count is hidden; the next test adds
		// one and the count appears.
		assertEquals(View.GONE, WeShopUserInfoView.getRefundCountView(view).getVisibility());
		assertEquals("1", WeShopUserInfoView.getReceiveCountView(view).getText().toString());
		assertEquals(View.VISIBLE, WeShopUserInfoView.getAdView(view).getVisibility());
		// Checks the exact order-count request, including the device id and the stored login
		// string.
		assertTrue(server.requests.contains("/weshop/order/wsordernumber.aspx?&DevID=a1b2c3&loginstr=demo-login"));
	}

	@Test
	public void anOrderStateOpensItsOrdersAndTheCountsReloadOnReturn() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		BaseActivity screen = WeShopUserInfoView.getActivity(view);
		((View) WeShopUserInfoView.getPayCountView(view).getParent()).performClick();
		ShadowActivity.IntentForResult orders;
		// Other activities may be started for a result before the orders screen, so the loop
		// drains them until it reaches request code 60234.
		do {
			waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
			orders = shadowOf(screen).getNextStartedActivityForResult();
		} while (orders.requestCode != 60234);
		ActionItem item = (ActionItem) orders.intent.getSerializableExtra("ActionItem");
		assertEquals(232, item.type);
		assertEquals("FilterType=3", item.actionParam);
		// The new order with `Status` 5 is added before the return, so the reload finds one order
		// in that state and shows the refund count as "1".
		server.data.getJSONArray("Orders").put(new JSONObject().put("OrderId", "9006").put("UserId", "1000").put("Status", 5));
		// Feeding the intent back with result code 0 simulates returning from the orders screen,
		// which triggers the reload.
		shadowOf(screen).receiveResult(orders.intent, 0, null);
		waitFor(() -> WeShopUserInfoView.getRefundCountView(view).getVisibility() == View.VISIBLE);
		assertEquals("1", WeShopUserInfoView.getRefundCountView(view).getText().toString());
	}

	@Test
	public void theBlocksOpenTheHomepageTheShopTheProductsAndTheRank() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		BaseActivity screen = WeShopUserInfoView.getActivity(view);
		findText(view, "demo").performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity homepage = next(screen, BaseActivity.class);
		assertEquals("&hpUid=1000", MainTest.action(homepage).actionParam);
		assertEquals("demo", firstOf(firstOf(homepage.findViewById(R.id.list_item_content), WeShopPersonalCenterView.class), TextView.class).getText().toString());
		// Records how many requests have been made so far, so the wait below only looks at
		// requests made after the return.
		int requests = server.requests.size();
		shadowOf(screen).receiveResult(homepage.getIntent(), 0, null);
		waitFor(() -> server.requests.stream().skip(requests).anyMatch(r -> r.startsWith("/weshop/user/WsUserInfo")));
		((View) findText(view, "demo的小店").getParent()).performClick();
		assertEquals("羊毛围巾", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		((View) findText(view, "优惠活动").getParent()).performClick();
		assertEquals("优惠活动", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		findText(view, "积分排行").performClick();
		assertEquals("积分排行", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void pullingFarEnoughRefreshesAndTheHeaderGoesBack() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		ScrollView scroll = firstOf(view, ScrollView.class);
		long now = SystemClock.uptimeMillis();
		// A pull from y 100 to y 300 moves 200 pixels, which is enough to show the refresh
		// indicator.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0));
		assertEquals(View.VISIBLE, WeShopUserInfoView.getRefreshIndicator(view).getVisibility());
		int requests = server.requests.size();
		// Releasing after that pull starts the refresh; the header then hides, and the first new
		// request is the order-count request.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300, 0));
		waitFor(() -> WeShopUserInfoView.getHeaderView(view).getVisibility() == View.GONE && server.requests.size() > requests);
		assertTrue(server.requests.get(requests).startsWith("/weshop/order/wsordernumber"));
	}

	@Test
	public void theMenuLeadsToThePersonalCentreWhoseCellsOpenTheirScreens() throws Exception {
		WeShopUserInfoView userCentre = openUserCentre();
		BaseActivity screen = WeShopUserInfoView.getActivity(userCentre);
		findText(userCentre, "个人中心").performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity centre = next(screen, BaseActivity.class);
		WeShopPersonalCenterView view = firstOf(centre.findViewById(R.id.list_item_content), WeShopPersonalCenterView.class);
		ListView cells = firstOf(view, ListView.class);
		// Building row 0 through the adapter gives the first cell pair without needing a layout
		// pass.
		View row = cells.getAdapter().getView(0, null, cells);
		assertEquals("我的订单", ((TextView) row.findViewById(R.id.pc_first_title)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.pc_first_count)).getText().toString());
		row.findViewById(R.id.pc_first).performClick();
		assertEquals(232, ((ActionItem) shadowOf(centre).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// The info and order texts are only read after the loading view hides, once the user data
		// has loaded.
		waitFor(() -> WeShopPersonalCenterView.getLoadingView(view).getVisibility() == View.GONE);
		assertEquals("点击查看个人资料 0", WeShopPersonalCenterView.getInfoText(view).getText().toString());
		assertEquals("您有未完成的订单", WeShopPersonalCenterView.getOrderText(view).getText().toString());
	}

	@Test
	public void aUserWhoIsNotSignedInIsToldSo() throws Exception {
		// Only `NotifyLastID` is saved, with no `loginstr`, so the home starts without a saved
		// login.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("NotifyLastID", "999").commit();
		main home = startHome();
		// Sets the shared login string after the home has started and before the grid cell is
		// tapped.
		unnamed.AppConfig.loginString = "nobody";
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(3).performClick();
		// A progress dialog shows first, so the test waits until the latest dialog is something
		// else before reading its message.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertEquals("请先登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	/**
	 * Searches depth-first in child order and returns the first `TextView` whose whole text equals
	 * `text`, or null when none matches.
	 */
	private static TextView findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return (TextView) view;
		// The loop condition checks for a `ViewGroup` on every pass, so a view that is not a group
		// ends the search at once.
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void theOptionsEntryShowsTheAccountAndTheAccountEntryOpensItsMenu() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		findText(view, "设置").performClick();
		// The options screen is read without waiting, which requires the click to start it
		// synchronously.
		ShadowActivity.IntentForResult options = shadowOf(WeShopUserInfoView.getActivity(view)).getNextStartedActivityForResult();
		assertEquals(OptionListActivity.class.getName(), options.intent.getComponent().getClassName());
		assertEquals(60234, options.requestCode);
		assertTrue(options.intent.getBooleanExtra("isFromUserInfo", false));
		// The default is true, so this only passes if `HideAccount` is explicitly set to false.
		assertFalse(options.intent.getBooleanExtra("HideAccount", true));
		findText(view, "账户管理").performClick();
		ShadowActivity.IntentForResult account = shadowOf(WeShopUserInfoView.getActivity(view)).getNextStartedActivityForResult();
		assertEquals(ManageAccountActivity.class.getName(), account.intent.getComponent().getClassName());
		// Builds the account screen from the captured intent, to check the title it takes from
		// that intent.
		assertEquals("账户管理", Robolectric.buildActivity(ManageAccountActivity.class, account.intent).setup().get().getTitle().toString());
	}

	@Test
	public void theFriendsEntryLoadsAndOpensTheFriendsFeed() throws Exception {
		WeShopUserInfoView view = openUserCentre();
		BaseActivity screen = WeShopUserInfoView.getActivity(view);
		findText(view, "好友动态").performClick();
		ShadowActivity.IntentForResult feed;
		do {
			waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
			feed = shadowOf(screen).getNextStartedActivityForResult();
		} while (feed.requestCode != 60234);
		ListView list = Robolectric.buildActivity(BaseActivity.class, feed.intent).setup().get().findViewById(R.id.friend_dynamic_list);
		// The list holds one row more than the 20 feed entries, so the test subtracts one.
		assertEquals(20, list.getAdapter().getCount() - 1);
	}
}
