/*
 * Drives the shopping cart, cart checkout and buy-at-once screens under Robolectric against the
 * test server, whose data and request log the inherited server field exposes, and checks totals,
 * dialogs and the intents each screen starts. Every test reaches its screen through open, which
 * stores a login before the home starts and routes the home action with the given title. row
 * builds list rows from the adapter once enough have loaded, and text reads labels from them.
 * Tests change server.data before opening a screen so the first load sees the change. They feed
 * results back by calling onActivityResult directly with the codes the screens check.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3493016.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;
import unnamed.ReceiverInfo;

public class CartTest extends AppTest {
	/** Opens a home action of the stand-in's configuration through the router, as logged-in user demo. */
	static BaseActivity open(String title) throws Exception {
		// The login string is written before the home starts, so the screens opened from it make
		// their requests as a logged-in user.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").commit();
		main home = startHome();
		// Every action whose title matches is routed, not only the first one.
		for (Object action : main.config.actions)
			if (((ActionItem) action).title.equals(title))
				ActionRouter.route(home, (ActionItem) action, null);
		// Routing can start the screen after this point, so the test waits until home has a
		// started intent before handing over to next.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return next(home, BaseActivity.class);
	}

	static View row(BaseActivity screen, int listId, int position) throws Exception {
		return row((ListView) screen.findViewById(listId), position);
	}

	static View row(ListView list, int position) throws Exception {
		// Rows load asynchronously, so this waits until the adapter holds position + 1 rows;
		// asking for row 4 needs at least five.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		// Each call builds a fresh view with no convert view, so it is not attached to the list
		// and no earlier view is reused; clicks on it still reach the listeners the adapter sets.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	@Test
	public void theCartGroupsItemsByShopAndChecksItemsShopsAndCounts() throws Exception {
		BaseActivity cart = open("购物车");
		// Row 0 is a shop header, with the shop name in its stock view, and row 1 is that shop's
		// first item; five rows load in all.
		assertEquals("果园旗舰店", text(row(cart, R.id.cart_list, 0), R.id.stock));
		assertEquals("红富士苹果", text(row(cart, R.id.cart_list, 1), R.id.TextView_shop_title));
		assertEquals("¥39.90", text(row(cart, R.id.cart_list, 1), R.id.TextView_shop_stock));
		assertEquals(5, ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount());
		// Checking the header of row 0 checks its shop's items and gives 109.80. Checking row 4
		// adds 128.00 for 237.80, and unchecking row 1 takes off 79.80, which is 2 × 39.90,
		// leaving 158.00.
		row(cart, R.id.cart_list, 0).findViewById(R.id.ImageView_CheckGroup).performClick();
		assertEquals("109.80", text(cart, R.id.cart_total));
		row(cart, R.id.cart_list, 4).findViewById(R.id.TableRow_check).performClick();
		assertEquals("237.80", text(cart, R.id.cart_total));
		row(cart, R.id.cart_list, 1).findViewById(R.id.TableRow_check).performClick();
		assertEquals("158.00", text(cart, R.id.cart_total));

		// Asking for 30 brings up the stock dialog, which allows at most 20. The second dialog
		// then sets 3, and the row shows it once the cart reloads.
		row(cart, R.id.cart_list, 1).findViewById(R.id.TextView_ProductSum).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("30");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> dialogWithMessage("库存不足，最多可买20件") != null);
		row(cart, R.id.cart_list, 1).findViewById(R.id.TextView_ProductSum).performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("3");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(row(cart, R.id.cart_list, 1), R.id.TextView_ProductSum).equals("3"));
		// The expected 0.00 shows that after the count change no checked item is counted in the
		// total.
		assertEquals("0.00", text(cart, R.id.cart_total));
	}

	@Test
	public void aFailedCartLoadIsRetriedAndAnEmptyCartSaysSo() throws Exception {
		// An empty cart list on the server makes the screen show its empty layout and hide the
		// bottom bar that holds the total.
		server.data.put("Carts", new JSONArray());
		BaseActivity cart = open("购物车");
		waitFor(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cart.findViewById(R.id.layout_bottom).getVisibility());

		// With an expired login, the reload that this onActivityResult call starts is refused, and
		// the screen shows a login prompt with a neutral button.
		AppConfig.loginString = "expired";
		cart.onActivityResult(60234, Activity.RESULT_OK, null);
		waitFor(() -> dialogWithMessage("请先登录") != null && dialogWithMessage("请先登录").getButton(AlertDialog.BUTTON_NEUTRAL) != null);
		// The login and a one-item cart are restored before the neutral button is tapped, so the
		// reload it triggers puts item 3 into row 0.
		AppConfig.loginString = "demo-login";
		server.data.put("Carts", new JSONArray("[{\"UserId\": \"1000\", \"ItemID\": 3, \"Count\": 1}]"));
		dialogWithMessage("请先登录").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertEquals("西湖龙井", text(row(cart, R.id.cart_list, 0), R.id.TextView_shop_title));
	}

	@Test
	public void aRowReusedForAnItemWithASpecShowsTheSpec() throws Exception {
		// Emptying one goods entry's Spec leaves row 2 with no spec, so its spec view is hidden.
		// Passing that view back as the convert view for row 1 checks that the adapter makes the
		// spec view visible again instead of keeping it hidden.
		server.data.getJSONArray("Goods").getJSONObject(1).put("Spec", "");
		ListView list = open("购物车").findViewById(R.id.cart_list);
		View plain = row(list, 2);
		assertEquals(View.GONE, plain.findViewById(R.id.TextView_shop_attr).getVisibility());
		View reused = list.getAdapter().getView(1, plain, list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.TextView_shop_attr).getVisibility());
		assertEquals("5斤装", text(reused, R.id.TextView_shop_attr));
	}

	/** Checks out the cart's items of the shops at the given header rows (all items when none). */
	BaseActivity checkout(BaseActivity cart, int... headers) throws Exception {
		// With no headers, every item is selected through select-all; otherwise each header's
		// group check is clicked, which checks that shop's items.
		if (headers.length == 0)
			cart.findViewById(R.id.cart_select_all).performClick();
		for (int header : headers)
			row(cart, R.id.cart_list, header).findViewById(R.id.ImageView_CheckGroup).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		return next(cart, BaseActivity.class);
	}

	@Test
	public void checkoutWorksOutShippingAndACouponThenSubmitsToPay() throws Exception {
		BaseActivity cart = open("购物车");
		// Waiting for row 0 makes sure the cart has loaded before select-all is clicked.
		row(cart, R.id.cart_list, 0);
		BaseActivity order = checkout(cart);
		// All items come to 245.80 with the default receiver, and its city 121 and id 1 go into
		// the shipping request.
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥245.80"));
		assertEquals("收货人： 张三  13800000000", text(order, R.id.order_cart_receiver_name));
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("WsOrderCartYunfeiCalculator.aspx?&cartId=C1&cityId=121&receiverId=1&")));
		// Section 0's shop ships free, while the shop in section 2 charges 8.00 for express.
		assertEquals("运费 免运费", expandLine(row(order, R.id.order_cart_list, 0)));
		assertEquals("快递 ¥8.00", expandLine(row(order, R.id.order_cart_list, 2)));

		// Tapping section 0's expander opens the discount chooser, whose entry 1 is the 50-off-5
		// coupon; until a coupon is chosen the row asks the user to choose one.
		row(order, R.id.order_cart_list, 0).findViewById(R.id.order_cart_item_detail_expand_container).performClick();
		AlertDialog discounts = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = firstOf(shadowOf(discounts).getView(), ListView.class);
		assertEquals("满50元减5元", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		assertEquals("选择优惠", text(row(order, R.id.order_cart_list, 0), R.id.order_cart_item_detail_action_text));
		// Choosing it takes 5.00 off: 245.80 − 5.00 = 240.80.
		list.performItemClick(null, 1, 1);
		assertEquals("¥240.80", text(order, R.id.order_cart_total));
		assertEquals("5元，现金券下单直接抵扣", text(row(order, R.id.order_cart_list, 0), R.id.order_cart_item_detail_action_text));
		JSONArray receivers = server.data.getJSONArray("Receivers");
		// Result code 10002 with receivers[1] makes the screen recalculate. The total drops by the
		// 8.00 express charge to 232.80, because the shop named in the dialog does not deliver
		// there, and submitting is refused with that dialog.
		order.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(receivers.getJSONObject(1))));
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥232.80"));
		order.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> dialogWithMessage("茶叶小铺不配送到该地区") != null);
		// Switching back to receivers[0] restores the 8.00 charge and the total of 240.80.
		order.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(receivers.getJSONObject(0))));
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥240.80"));

		// A paid order starts the pay screen with both order ids and sets result 10009 on the
		// order screen. It also sends coupon 11 for the first shop, records the 5.00 discount on
		// the new order and empties the server cart.
		order.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("9006,9007", pay.getStringExtra("TIDs"));
		assertEquals(10009, shadowOf(order).getResultCode());
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("CartID=C1&counponId_1=11&ReceiverId=1&OrderIdentity=")));
		assertEquals(5.0, server.data.getJSONArray("Orders").getJSONObject(5).getDouble("Discount"), 0);
		assertEquals(0, server.data.getJSONArray("Carts").length());

		order.findViewById(R.id.order_cart_edit).performClick();
		assertEquals(200131, ((ActionItem) shadowOf(order).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	static String expandLine(View row) {
		// Reads the first child of a section's expand layout, the line that carries the shipping
		// text.
		return ((TextView) ((ViewGroup) row.findViewById(R.id.order_cart_item_detail_expand_layout)).getChildAt(0)).getText().toString();
	}

	@Test
	public void aCashOnDeliveryOrderEndsOnTheFinishPageAndTheCartIsLoadedAgain() throws Exception {
		BaseActivity cart = open("购物车");
		// Checking out only the shop at header row 3 comes to 136.00, and its submit goes to the
		// finish page instead of the pay screen.
		BaseActivity order = checkout(cart, 3);
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥136.00"));
		order.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		BaseActivity finish = next(order, BaseActivity.class);
		assertEquals("购买成功，我们会尽快为您发货", text(finish, R.id.finish_message));
		// Back on the finish page sets result code 1. Passing that to the order screen closes it,
		// and result 10009 under request 60123 makes the cart reload, leaving two rows.
		finish.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(finish).getResultCode());
		order.onActivityResult(60234, 1, null);
		assertTrue(order.isFinishing());
		cart.onActivityResult(60123, 10009, null);
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount() == 2);
	}

	@Test
	public void aFirstAddressIsAddedForTheOrder() throws Exception {
		// With no receivers on the server the order comes to 128.00, and submitting asks for an
		// address instead of sending.
		server.data.put("Receivers", new JSONArray());
		BaseActivity order = checkout(open("购物车"), 3);
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥128.00"));
		order.findViewById(R.id.order_cart_submit).performClick();
		assertTrue(dialogWithMessage("请填写收货地址！").isShowing());
		// With no address on file, tapping the receiver starts the add-address action, type 211,
		// flagged IsFirst.
		order.findViewById(R.id.order_cart_receiver).performClick();
		Intent add = shadowOf(order).getNextStartedActivity();
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		assertTrue(add.getBooleanExtra("IsFirst", false));

		// The new receiver is put on the server before the result is delivered. Result code 10003
		// shows it at once, and the recalculation sends its city 2 and id 7 and adds the 8.00
		// charge: 128.00 + 8.00 = 136.00.
		server.data.put("Receivers", new JSONArray("[{\"ID\": 7, \"UserId\": \"1000\", \"City\": 2, \"ReceiverName\": \"王五\", \"MobileNumber\": \"13700000000\"}]"));
		ReceiverInfo receiver = new ReceiverInfo(server.data.getJSONArray("Receivers").getJSONObject(0));
		order.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", receiver));
		assertEquals("收货人： 王五  13700000000", text(order, R.id.order_cart_receiver_name));
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥136.00"));
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("&cityId=2&receiverId=7&")));
	}

	@Test
	public void anAddressChosenFromTheListIsOneTheShopDoesNotServe() throws Exception {
		BaseActivity order = checkout(open("购物车"), 3);
		waitFor(() -> text(order, R.id.order_cart_total).equals("¥136.00"));
		// With an address on file, tapping the receiver opens the address list instead.
		order.findViewById(R.id.order_cart_receiver).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		BaseActivity addresses = next(order, BaseActivity.class);
		ListView list = firstOf(addresses.findViewById(R.id.list_item_content), ListView.class);
		assertEquals("李四", text(row(list, 1), R.id.receiver_name));
		// Tapping a name sets result 10002 with the chosen receiver, which the test passes on to
		// the order screen by hand.
		row(list, 1).findViewById(R.id.receiver_name).performClick();
		assertEquals(10002, shadowOf(addresses).getResultCode());
		order.onActivityResult(60234, 10002, shadowOf(addresses).getResultIntent());
		// The shipping line of section 0 then says the region is not served, and submitting is
		// refused.
		waitFor(() -> expandLine(row(order, R.id.order_cart_list, 0)).equals("运费 该地区不配送"));
		order.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> dialogWithMessage("茶叶小铺不配送到该地区") != null);
	}

	@Test
	public void buyingAtOnceWorksTheTotalOutForQuantityAndDiscount() throws Exception {
		BaseActivity buy = open("立即购买");
		waitFor(() -> text(buy, R.id.order_submit_total).equals("¥40.00"));
		// Discount 1 takes 2.00 off (40.00 → 38.00). Quantity 4 gives 118.00, and choosing
		// discount 1 again takes 3.00 off for 115.00.
		chooseDiscount(buy, 1);
		waitFor(() -> text(buy, R.id.order_submit_total).equals("¥38.00"));
		chooseQuantity(buy, 4);
		waitFor(() -> text(buy, R.id.order_submit_total).equals("¥118.00"));
		assertEquals("购买数量：4 件", text(buy, R.id.order_submit_quantity));
		chooseDiscount(buy, 1);
		waitFor(() -> text(buy, R.id.order_submit_total).equals("¥115.00"));
		// Going back to quantity 1 no longer meets the chosen discount's condition, so the change
		// is refused with a dialog and the total stays at 115.00; the submit parameters still
		// carry quantity 4.
		chooseQuantity(buy, 1);
		waitFor(() -> dialogWithMessage("未满足该优惠的使用条件") != null);
		assertEquals("¥115.00", text(buy, R.id.order_submit_total));

		buy.findViewById(R.id.order_submit_button).performClick();
		Intent intent = shadowOf(buy).getNextStartedActivity();
		assertEquals(200132, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
		assertEquals("&ItemID=2&Quantity=4", intent.getStringExtra("ActionParam"));
	}

	static void chooseDiscount(BaseActivity buy, int position) {
		buy.findViewById(R.id.order_submit_discount).performClick();
		// The chooser's list is found in the newest dialog's window, and clicking it with a null
		// view picks the given position.
		ListView list = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		list.performItemClick(null, position, position);
	}

	static void chooseQuantity(BaseActivity buy, int quantity) {
		buy.findViewById(R.id.order_submit_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The range view is set to the quantity, then the child at index 1 of its parent is
		// clicked to apply it.
		firstOf(dialog.getWindow().getDecorView(), MyRange.class).setValue(quantity);
		((ViewGroup) firstOf(dialog.getWindow().getDecorView(), MyRange.class).getParent()).getChildAt(1).performClick();
	}
}
