/*
 * Robolectric tests that drive the order screens through ActionRouter and check them against the
 * data in `server.data` from AppTest: the order list, order detail, payment, chat with the seller,
 * receipt, review, dispute and parcel tracking. Each test opens a screen with `open(action(type,
 * param))`. It then polls with `waitFor` until the list adapter holds the expected rows, and reads
 * those rows through `row` and `text`. Tests change `server.data` before opening a screen, so the
 * screen loads the changed data. `action` and `open` are also used by PayTest, so their signatures
 * are shared.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;
import cn.zhui.client3493016.view.WeShopMyOrderView;
import unnamed.ActionCardLayout;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;
import unnamed.MessageInput;
import unnamed.PayChecker;

public class OrdersTest extends AppTest {
	/**
	 * Runs before every test so each request carries a login and user id; the failed-load test
	 * blanks `loginString` itself to get the server's refusal.
	 */
	@Before
	public void logIn() {
		AppConfig.loginString = "demo-login";
		MyApplication.userId = "1000";
	}

	/**
	 * PayChecker.status is static, so a test that sets it to "9000" would otherwise leave that
	 * status for the next test.
	 */
	@After
	public void unpaid() {
		PayChecker.status = "6001";
	}

	@Test
	public void myOrdersShowNewestFirstAndTheNextPageLoadsAtTheEnd() throws Exception {
		// Appends 20 copies of order 1, each with a new OrderId from 9100 to 9119; with the five
		// base orders there are 25 in all, more than the 20 the first page shows.
		JSONArray orders = server.data.getJSONArray("Orders");
		for (int i = 0; i < 20; i++)
			orders.put(new JSONObject(orders.getJSONObject(1).toString()).put("OrderId", String.valueOf(9100 + i)));
		BaseActivity screen = open(action(232, ""));
		ListView list = list(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		View row = row(list, 0);
		// Row 0 carries the texts of the copied order, because the list puts the newest orders
		// first.
		assertEquals("demo的小店  待付款", text(row, R.id.textView1));
		assertEquals("手工茶杯", text(row, R.id.subtitleView));
		assertEquals("¥45.50 × 1", text(row, R.id.priceView));
		assertEquals("¥45.50", text(row, R.id.countView));
		assertEquals("共1件商品", text(row, R.id.totalView));
		// The arguments are first visible 10, visible 10 and total 20, so the scroll reaches the
		// last row and the listener asks for the next page; the 5 remaining orders bring the count
		// to 25.
		shadowOf(list).getOnScrollListener().onScroll(list, 10, 10, 20);
		waitFor(() -> list.getAdapter().getCount() == 25);
		assertEquals("demo的小店  待付款", text(row(list, 24), R.id.textView1));
		// Scrolling to the end of the short second page sends no further request, so exactly two
		// requests carry PageIndex: the first page and the second.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 10, 25);
		assertEquals(2, count("PageIndex="));
		((ViewGroup) list.getParent()).getChildAt(0).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void aStateFromTheUserCentreShowsOnlyItsOrders() throws Exception {
		// The FilterType parameter limits the list, so only the two orders whose state ends in 待付款
		// arrive.
		ListView list = list(open(action(232, "FilterType=3")));
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(text(row(list, 0), R.id.textView1).endsWith("待付款") && text(row(list, 1), R.id.textView1).endsWith("待付款"));
	}

	@Test
	public void anOrderWithNoIdGetsAnEmptyRow() throws Exception {
		// Order 4 is the last in the array, so newest-first places it at position 0; giving it
		// OrderId "0" should produce a row without the normal fields.
		server.data.getJSONArray("Orders").getJSONObject(4).put("OrderId", "0");
		ListView list = list(open(action(232, "")));
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Row 1 is passed as the convertView, so the check also proves that a recycled full row is
		// not reused for the order without an id.
		assertNull(list.getAdapter().getView(0, row(list, 1), list).findViewById(R.id.textView1));
	}

	@Test
	public void aFailedLoadShowsTheServersMessageAndAllowsAnotherLoad() throws Exception {
		// With no login string, the server answers with its message, and the screen shows that
		// message in an alert.
		AppConfig.loginString = "";
		BaseActivity screen = open(action(232, ""));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The loading flag must be cleared after the failure; otherwise the reload below would be
		// ignored.
		assertFalse(WeShopMyOrderView.isLoading((WeShopMyOrderView) list(screen).getParent()));
		AppConfig.loginString = "demo-login";
		// Delivering this result to the screen's resultListener triggers the reload; with the
		// login restored, the five orders arrive.
		screen.resultListener.onActivityResult(60234, 1, null);
		ListView list = list(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
	}

	@Test
	public void anOrdersButtonsRunItsActionsTheSecondAfterConfirming() throws Exception {
		// The seller id set here is checked later on the conversation that the chat creates.
		server.data.getJSONArray("Orders").getJSONObject(0).put("SellerUid", "7");
		BaseActivity screen = open(action(232, ""));
		ListView list = list(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Row 4 is order 0, the oldest; its pay intent below carries OID=9001.
		View row = row(list, 4);
		row.findViewById(R.id.option1View).performClick();
		Intent contact = shadowOf(screen).getNextStartedActivity();
		assertEquals(251, ((ActionItem) contact.getSerializableExtra("ActionItem")).type);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, contact).setup().get();
		// Waits until the history finishes loading, so the message is sent on a screen that has
		// finished loading.
		waitFor(() -> !WeShopMessageHistroyListView.isLoading(firstOf(chat.findViewById(R.id.list_item_content), WeShopMessageHistroyListView.class)));
		firstOf(chat.findViewById(R.id.list_item_content), MessageInput.class).setMessage("什么时候发货");
		// Child 1 of MessageInput is its send button.
		firstOf(chat.findViewById(R.id.list_item_content), MessageInput.class).getChildAt(1).performClick();
		JSONArray conversations = server.data.getJSONArray("Conversations");
		// The send appends a conversation, so the last entry is the one created here.
		JSONObject conversation = conversations.getJSONObject(conversations.length() - 1);
		waitFor(() -> conversation.getJSONArray("Messages").length() == 1);
		// One string comparison checks that the chat's SourceID is the conversation id, the user
		// is 1000 from logIn, the seller is 7 as set above and the text was stored.
		assertEquals(conversation.getString("ID") + " 1000 7 什么时候发货", contact.getStringExtra("SourceID") + " " + conversation.getString("UserId") + " "
				+ conversation.getString("SellerUid") + " " + conversation.getJSONArray("Messages").getJSONObject(0).getString("Content"));
		assertEquals("付款", text(row, R.id.option2View));
		row.findViewById(R.id.option2View).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要付款吗？", shadowOf(confirm).getMessage().toString());
		// The positive button posts its work to the main looper, so the looper is idled before the
		// started activity is read.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("OID=9001&itemid=1", pay.getStringExtra("ActionParam"));
		// Row 2 offers 确认收货; after confirming, the screen it opens shows a card whose first line
		// is the receipt notice.
		BaseActivity received = confirmed(screen, row(list, 2), "确认收货");
		waitFor(() -> firstOf(received.findViewById(R.id.list_item_content), ActionCardLayout.class) != null);
		assertEquals("已确认收货，欢迎评价", ((TextView) firstOf(received.findViewById(R.id.list_item_content), ActionCardLayout.class).topPanel.getChildAt(0)).getText().toString());
		// FilterType=8 lists the orders awaiting review: two before the review below and one after
		// it.
		BaseActivity reviews = open(action(232, "FilterType=8"));
		ListView toReview = list(reviews);
		waitFor(() -> toReview.getAdapter() != null && toReview.getAdapter().getCount() == 2);
		BaseActivity evaluation = confirmed(reviews, row(toReview, 1), "评价");
		((EditText) evaluation.findViewById(R.id.evaluation_input)).setText("收到了");
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		waitFor(evaluation::isFinishing);
		// The review is stored under order 9003, the order reviewed from the second row.
		assertEquals("9003", server.data.getJSONArray("OrderEvaluations").getJSONObject(0).getString("OrderId"));
		ListView reviewed = list(open(action(232, "FilterType=8")));
		waitFor(() -> reviewed.getAdapter() != null && reviewed.getAdapter().getCount() == 1);
		ListView all = list(open(action(232, "")));
		waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 5);
		// After receipt and review, row 2's second button falls back to 订单详情.
		assertEquals("订单详情", text(row(all, 2), R.id.option2View));
	}

	/** Runs a row's second action, titled so, after confirming, and opens its screen. */
	private static BaseActivity confirmed(BaseActivity screen, View row, String title) {
		assertEquals(title, text(row, R.id.option2View));
		row.findViewById(R.id.option2View).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The confirm button's work runs only when the main looper is idled, and only then has the
		// next screen been started.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric does not build a started activity by itself, so it is built here from the
		// recorded intent.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	@Test
	public void anOrderOpensItsDetailWithGoodsSummaryAndActions() throws Exception {
		BaseActivity screen = open(action(232, ""));
		ListView list = list(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Clicking an order row opens its detail, which lists one goods line followed by a summary
		// row.
		row(list, 4).performClick();
		BaseActivity detail = next(screen, BaseActivity.class);
		ListView lines = list(detail);
		waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
		View goods = row(lines, 0);
		assertEquals("羊毛围巾", text(goods, R.id.name));
		assertEquals("新品", text(goods, R.id.tag));
		assertEquals("¥128.00", text(goods, R.id.itemPrice));
		assertEquals("数量：2", text(goods, R.id.itemQuantity));
		// The per-line action stays hidden on this unpaid order; the dispute test uses it on order
		// 9005, where it shows.
		assertEquals(View.GONE, goods.findViewById(R.id.itemActionA).getVisibility());
		View summary = row(lines, 1);
		assertEquals("订单号：9001", text(summary, R.id.timeline1));
		assertEquals("实付款：¥266.00", text(summary, R.id.info2));
		// The second child of the list's parent is the action bar: child 0 contacts the seller and
		// child 1 pays.
		LinearLayout actions = (LinearLayout) ((ViewGroup) lines.getParent()).getChildAt(1);
		assertEquals("付款", ((TextView) actions.getChildAt(1)).getText().toString());
		actions.getChildAt(0).performClick();
		assertEquals(251, ((ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		actions.getChildAt(1).performClick();
		Intent payIntent = shadowOf(detail).getNextStartedActivity();
		ActionItem pay = (ActionItem) payIntent.getSerializableExtra("ActionItem");
		assertEquals(236, pay.type);
		assertFalse(pay.enabled);
		WeShopPayActivity paying = Robolectric.buildActivity(WeShopPayActivity.class, payIntent).setup().get();
		// With status "9000" the wallet succeeds, so choosing method 0 ends the pay screen.
		PayChecker.status = "9000";
		PayTest.choose(paying, 0);
		waitFor(paying::isFinishing);
		// The order's Status is changed before the result is delivered, so the reload reads 待发货.
		server.data.getJSONArray("Orders").getJSONObject(0).put("Status", 2);
		// The pay screen's result code goes back to the detail, which then reloads and rebuilds
		// the summary row.
		shadowOf(detail).receiveResult(payIntent, shadowOf(paying).getResultCode(), null);
		waitFor(() -> text(row(lines, 1), R.id.timeline3).equals("订单状态：待发货"));
		goods.performClick();
		// Clicking a goods line opens that item's own screen.
		assertEquals(200010, ((ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void aDisputeSentFromALineReloadsTheOrder() throws Exception {
		// Action 234 opens the detail of order 9005 directly, without going through the list.
		BaseActivity detail = open(action(234, "OID=9005"));
		ListView lines = list(detail);
		waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
		row(lines, 0).findViewById(R.id.itemActionA).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// Two dispute screens are built from the same intent: the first is closed without sending,
		// and the second fills in the form.
		WeShopArgueActivity closed = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		((ViewGroup) ((ViewGroup) closed.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
		assertTrue(closed.isFinishing());
		assertFalse(server.requests.toString().contains("WsOrderArgue"));
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		ViewGroup form = (ViewGroup) argue.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) form.getChildAt(0);
		// Submitting empty text only shows a toast and leaves the screen open.
		layout.getChildAt(1).performClick();
		waitFor(() -> "请填写申诉内容".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) layout.getChildAt(0)).setText("尺码不对");
		// Requests go to a server where the submit fails; the screen must show a second toast,
		// dismiss its progress dialog and stay open, so the submit can be tried again.
		setServer("http://127.0.0.1:1");
		layout.getChildAt(1).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 2 && !WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertFalse(argue.isFinishing());
		// With the server restored, the submit succeeds, ends the screen with result 60235 and
		// sets order 4's Status to 5.
		setServer(serverUrl);
		layout.getChildAt(1).performClick();
		waitFor(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals(5, server.data.getJSONArray("Orders").getJSONObject(4).getInt("Status"));
		// Passing 60235 back to the detail reloads it, and the summary then shows 退款/售后.
		shadowOf(detail).receiveResult(intent, 60235, null);
		waitFor(() -> text(row(lines, 1), R.id.timeline3).equals("订单状态：退款/售后"));
	}

	@Test
	public void trackingLabelsEachDayOnceAndTellsTheTimeSinceShipping() throws Exception {
		Calendar now = Calendar.getInstance();
		// Hours since midnight; for example, at 14:30 this is 14.5.
		double today = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0;
		// At 14:30 the steps lie 0, 7.25, 26.5, 74.5, 170.5 and 338.5 hours back: two today, then
		// noon yesterday and noon 3, 7 and 14 days back, each well away from a midnight.
		double[] hoursAgo = { 0, today / 2, today + 12, today + 60, today + 156, today + 324 };
		JSONArray steps = new JSONArray();
		for (double hours : hoursAgo)
			steps.put(new JSONObject().put("HoursAgo", hours).put("Content", "第" + steps.length() + "步"));
		server.data.getJSONArray("Orders").getJSONObject(2).getJSONArray("Express").getJSONObject(0).put("Steps", steps);
		BaseActivity screen = open(action(235, "OID=9003"));
		ListView list = list(screen);
		waitFor(() -> list.getAdapter().getCount() == 6);
		// The second step falls on the same day as the first, so its label is empty: each day is
		// labelled only once.
		String[] labels = { "今天", "", "昨天", day(3), day(7), day(14) };
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], text(row(list, i), R.id.status));
		assertEquals("第0步", text(row(list, 0), R.id.content));
		TextView tip = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
		// The tip counts whole days since the oldest step; at 14:30, 338.5 / 24 gives 14.
		assertTrue(tip.getText().toString().startsWith("包裹已发出" + (int) (hoursAgo[5] / 24) + "天"));
		LinearLayout channels = (LinearLayout) ((ViewGroup) list.getParent()).getChildAt(0);
		assertEquals("中通快递 ZT2002", ((TextView) channels.getChildAt(1)).getText().toString());
		// The channel bar's second child is the second parcel; clicking it replaces the list with
		// that parcel's single step.
		channels.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("卖家已发货", text(row(list, 0), R.id.content));
		assertEquals(0xFFFFFFFF, ((TextView) row(list, 0).findViewById(R.id.content)).getCurrentTextColor());
	}

	@Test
	public void trackingOfAnOrderNotShippedShowsTheServersMessage() throws Exception {
		open(action(235, "OID=9001"));
		// ProgressDialog is itself an AlertDialog, so the loading dialog is excluded; otherwise
		// the wait would end before the server's message is shown.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("该订单尚未发货", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static String day(int daysAgo) {
		// The L suffix makes the product a long, so a large day count cannot overflow int.
		return new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
	}

	/**
	 * Counts the recorded requests that contain the text; each request counts at most once.
	 */
	private int count(String part) {
		int n = 0;
		for (String request : server.requests)
			n += request.contains(part) ? 1 : 0;
		return n;
	}

	static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	/** Opens the action through the router, as the home or a screen does. */
	static BaseActivity open(ActionItem item) {
		// route needs a starting activity, so a bare one is built; the BaseActivity it started is
		// then returned through next.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionRouter.route(from, item, null);
		return next(from, BaseActivity.class);
	}

	/**
	 * Looks only at the direct children of the first view inside list_item_content, and returns
	 * null when none is a ListView.
	 */
	private static ListView list(BaseActivity screen) {
		ViewGroup content = screen.findViewById(R.id.list_item_content);
		ViewGroup view = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < view.getChildCount(); i++)
			if (view.getChildAt(i) instanceof ListView)
				return (ListView) view.getChildAt(i);
		return null;
	}

	/**
	 * A null convertView makes the adapter build a new view on every call, so the row reflects the
	 * adapter's current data; waits after a reload depend on this.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Throws if the row has no view with that id, or if the view is not a TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
