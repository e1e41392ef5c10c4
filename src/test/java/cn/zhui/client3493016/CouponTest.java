/*
 * Tests the my-coupons screen: its empty state, how each kind of coupon row reads, paging at the
 * bottom of the list, redeeming a code, accepting or rejecting a sent coupon, and the action a
 * tapped coupon opens. openCoupons stores the given login and routes the configured menu entry of
 * type 200103 from the home. The list adapter has one extra row before the coupons, which rows and
 * row skip so that index 0 is the first coupon.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3493016.component.PagedListView;
import unnamed.ActionItem;
import unnamed.ActionRouter;

public class CouponTest extends AppTest {
	/** Opens my coupons from the menu action of the stand-in's configuration, logged in with the given string. */
	private MyCouponActivity openCoupons(String loginString) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginString).commit();
		main home = startHome();
		JSONArray menu = server.data.getJSONObject("Config").getJSONArray("Menu");
		for (int i = 0; i < menu.length(); i++)
			if (menu.getJSONObject(i).getInt("Type") == 200103)
				ActionRouter.route(home, new ActionItem(menu.getJSONObject(i)), null);
		MyCouponActivity screen = next(home, MyCouponActivity.class);
		// The list gets a 480 × 4000 size right away, so it has room to lay out its rows.
		screen.findViewById(R.id.coupon_list).layout(0, 0, 480, 4000);
		return screen;
	}

	private static ListView list(MyCouponActivity screen) {
		return screen.findViewById(R.id.coupon_list);
	}

	private static int rows(MyCouponActivity screen) {
		// No adapter counts as no rows; otherwise the extra leading row is left out of the count.
		return list(screen).getAdapter() == null ? 0 : list(screen).getAdapter().getCount() - 1;
	}

	private static View row(MyCouponActivity screen, int index) {
		// Index 0 maps to adapter position 1, past the leading row.
		return list(screen).getAdapter().getView(index + 1, null, list(screen));
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.coupon_right_top)).getText().toString();
	}

	@Test
	public void aUserWithoutCouponsSeesTheEmptyPageAndReloadsIt() throws Exception {
		// An empty login string gets no coupons, so the empty view shows in place of the list;
		// tapping it asks for page 1 of 20 again.
		MyCouponActivity screen = openCoupons("");
		View empty = screen.findViewById(R.id.coupon_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(screen).getVisibility());
		server.requests.clear();
		empty.performClick();
		waitFor(() -> server.requests.toString().contains("wsusercouponlist.json?&CurrentPage=1&PageSize=20"));
	}

	@Test
	public void myCouponsAreListedWithTheirValuesAndValidity() throws Exception {
		MyCouponActivity screen = openCoupons("demo-login");
		waitFor(() -> rows(screen) == 3);
		assertEquals(View.VISIBLE, list(screen).getVisibility());
		View cash = row(screen, 0);
		assertEquals("新人现金券", title(cash));
		// The first coupon is a cash coupon, whose dates form its validity and which has no
		// summary line. The second is a sent coupon, showing its conditions, its amount and how
		// long it can be accepted. The third has no end date.
		assertEquals("有效期：2026.01.01-2026.12.31", ((TextView) cash.findViewById(R.id.coupon_left_center)).getText().toString());
		assertEquals(View.GONE, cash.findViewById(R.id.coupon_right_top2).getVisibility());
		View sent = row(screen, 1);
		assertEquals("面值5元，满50元可用", ((TextView) sent.findViewById(R.id.coupon_right_top2)).getText().toString());
		assertEquals("立减5.00元", ((TextView) sent.findViewById(R.id.coupon_right_top3)).getText().toString());
		assertEquals("请在7天内接受", ((TextView) sent.findViewById(R.id.time_used)).getText().toString());
		assertEquals("有效期：长期有效", ((TextView) row(screen, 2).findViewById(R.id.coupon_left_center)).getText().toString());
	}

	@Test
	public void theListLoadsItsNextPageAtTheBottom() throws Exception {
		JSONArray coupons = server.data.getJSONArray("Coupons");
		// Twenty-five more coupons make 28 rows, yet only page 1 has been asked for and the list
		// is not marked as fully loaded.
		for (int i = 0; i < 25; i++)
			coupons.put(new JSONObject().put("LogId", 10 + i).put("UserId", "1000").put("Type", 1).put("CouponID", 0).put("Title", "券" + i));
		MyCouponActivity screen = openCoupons("demo-login");
		PagedListView list = (PagedListView) list(screen);
		waitFor(() -> rows(screen) == 28);
		assertTrue(server.requests.toString().contains("wsusercouponlist.json?&CurrentPage=1&PageSize=20"));
		assertFalse(list.allLoaded);
		// Growing the list to 20000 pixels brings its end into view, so an idle scroll state loads
		// page 2, after which the list counts as fully loaded.
		list.layout(0, 0, 480, 20000);
		screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.allLoaded);
		assertEquals(2, MyCouponActivity.getCurrentPage(screen));
		assertTrue(server.requests.toString().contains("wsusercouponlist.json?&CurrentPage=2&PageSize=20"));
	}

	@Test
	public void aCouponCodeIsRedeemedOnceAndJoinsTheList() throws Exception {
		MyCouponActivity screen = openCoupons("demo-login");
		waitFor(() -> rows(screen) == 3);
		// An unknown code gets a toast. A valid code opens a result dialog with the coupon title,
		// whose OK button closes it, and the list grows from 3 to 4 rows. The same code again is
		// refused as already redeemed.
		redeem(screen, "NOPE");
		waitFor(() -> "兑换码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		redeem(screen, "WELCOME10");
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_title) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("欢迎礼券", ((TextView) result.findViewById(R.id.coupon_drawn_title)).getText().toString());
		result.findViewById(R.id.coupon_drawn_ok).performClick();
		assertFalse(result.isShowing());
		waitFor(() -> rows(screen) == 4);
		redeem(screen, "WELCOME10");
		waitFor(() -> "您已兑换过该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// With the server address changed the request fails; the failure toast shows and the
		// progress dialog is no longer showing.
		setServer("http://127.0.0.1:9");
		redeem(screen, "WELCOME10");
		waitFor(() -> "网络请求失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(MyCouponActivity.getProgressDialog(screen).isShowing());
	}

	private static void redeem(MyCouponActivity screen, String key) {
		screen.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
		dialog.findViewById(R.id.coupon_redeem_ok).performClick();
		// The input dialog closes as soon as OK is tapped, before the outcome is known.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aSentCouponIsAcceptedOrRejected() throws Exception {
		// A second sent coupon, LogId 9, makes four rows.
		server.data.getJSONArray("Coupons").put(new JSONObject().put("LogId", 9).put("UserId", "1000").put("Type", 1).put("CouponID", 9)
				.put("Title", "又一张赠券"));
		MyCouponActivity screen = openCoupons("demo-login");
		waitFor(() -> rows(screen) == 4);
		// Accepting row 1 removes its accept button, changes its title and sets its CouponID to 0
		// on the server. Rejecting row 2 removes that coupon, so the shop coupon moves up to row
		// 2.
		row(screen, 1).findViewById(R.id.use_it).performClick();
		waitFor(() -> row(screen, 1).findViewById(R.id.use_it) == null);
		assertEquals("好友送的折扣券", title(row(screen, 1)));
		assertEquals(0, server.data.getJSONArray("Coupons").getJSONObject(1).getInt("CouponID"));
		row(screen, 2).findViewById(R.id.no_use).performClick();
		waitFor(() -> rows(screen) == 3);
		assertEquals("微商城店铺券", title(row(screen, 2)));
	}

	@Test
	public void aSentCouponRowReusedFromAShopCouponShowsItsSummary() throws Exception {
		// A sent coupon of type 2 is added, and the shop coupon at row 3 has no left-bottom line.
		// Reusing that view for the sent coupon at adapter position 2 must show the giver line
		// again.
		server.data.getJSONArray("Coupons").put(new JSONObject().put("LogId", 9).put("UserId", "1000").put("Type", 2).put("CouponID", 9).put("Title", "店铺赠券"));
		MyCouponActivity screen = openCoupons("demo-login");
		waitFor(() -> rows(screen) == 4);
		View shop = row(screen, 3);
		assertEquals(View.GONE, shop.findViewById(R.id.coupon_left_bottom).getVisibility());
		View sent = list(screen).getAdapter().getView(2, shop, list(screen));
		assertEquals(View.VISIBLE, sent.findViewById(R.id.coupon_left_bottom).getVisibility());
		assertEquals("好友 wx1001 赠送", ((TextView) sent.findViewById(R.id.coupon_left_bottom)).getText().toString());
	}

	@Test
	public void aTappedCouponOpensItsAction() throws Exception {
		MyCouponActivity screen = openCoupons("demo-login");
		waitFor(() -> rows(screen) == 3);
		// Positions here include the leading row: position 1 is the first coupon, which opens
		// nothing, and position 3 is the third, which opens an action of type 200010.
		list(screen).performItemClick(row(screen, 0), 1, 1);
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		list(screen).performItemClick(row(screen, 2), 3, 3);
		assertEquals(200010, MainTest.action(shadowOf(screen).getNextStartedActivity()).type);
	}
}
