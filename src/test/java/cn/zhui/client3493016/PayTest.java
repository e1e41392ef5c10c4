/*
 * Tests the payment screen and the pay list. `openPay` routes a pay action for order 9001 and
 * builds WeShopPayActivity from the intent it starts. `choose` clicks a row of its method list,
 * and `message` and `answer` read and press the latest alert. PayChecker.status decides what the
 * wallet reports; the @After resets it. Tests also post wallet answers straight to a screen's
 * handler to check how each answer is read.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;
import unnamed.PayChecker;

public class PayTest extends AppTest {
	@Before
	public void logIn() {
		// Payment requests need a login and user id, as in OrdersTest.
		AppConfig.loginString = "demo-login";
		MyApplication.userId = "1000";
	}

	@After
	public void unpaid() {
		PayChecker.status = "6001";
	}

	@Test
	public void theWalletsAnswerIsReadAndAPaymentOpensTheFinishPage() throws Exception {
		WeShopPayActivity pay = openPay().get();
		choose(pay, 0);
		waitFor(() -> message().equals("您已取消付款"));
		// The first choice must also have sent the pay request for this order with PayType 1.
		assertTrue(server.requests.toString().contains("WsOrderPay.aspx?TID=0&TIDs=9001&PayType=1"));
		// Posts a wallet answer whose status is "9000" but whose signature is forged; the screen
		// must reject it.
		WeShopPayActivity.getHandler(pay).obtainMessage(1, "resultStatus={9000};memo={};result={sign=\"forged\"}").sendToTarget();
		waitFor(() -> message().equals("付款结果的签名有误，请联系客服"));
		// A status the screen does not handle is shown exactly as received.
		WeShopPayActivity.getHandler(pay).obtainMessage(1, "resultStatus={1234};memo={}").sendToTarget();
		waitFor(() -> message().equals("resultStatus={1234};memo={}"));
		// Once the wallet reports "9000", the next choice ends the screen and opens the finish
		// page marked paid.
		PayChecker.status = "9000";
		choose(pay, 0);
		waitFor(pay::isFinishing);
		assertFinishPage(pay, true);
	}

	@Test
	public void theServerIsAskedWhetherTheOrderIsPaid() throws Exception {
		ActivityController<WeShopPayActivity> controller = openPay();
		WeShopPayActivity pay = controller.get();
		choose(pay, 2);
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		// Method 2 opens another screen instead of the wallet.
		assertEquals(10, ((ActionItem) shadowOf(pay).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// Pausing and resuming stands for coming back from that screen; the confirm dialog
		// answered next follows it.
		controller.pause().resume();
		// The order is still unpaid, so confirming only shows a toast and the screen stays open.
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "尚未收到您的付款，请完成付款后再确认".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());
		choose(pay, 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "您是否已完成付款？".equals(message()));
		// Status 2 is set before confirming, so the WsOrderPayCheck request finds the order paid.
		server.data.getJSONArray("Orders").getJSONObject(0).put("Status", 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor(pay::isFinishing);
		assertTrue(server.requests.toString().contains("WsOrderPayCheck.aspx?TID=0&TIDs=9001"));
		assertFinishPage(pay, true);
	}

	@Test
	public void leavingUnpaidAsksFirst() throws Exception {
		WeShopPayActivity pay = openPay().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
		// Child 2 of the layout leaves the screen; it asks first, and confirming ends the screen
		// with the finish page marked unpaid.
		layout.getChildAt(2).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(pay.isFinishing());
		assertFinishPage(pay, false);
	}

	@Test
	public void theCardPluginIsDownloadedAndThenStarted() throws Exception {
		WeShopPayActivity pay = openPay().get();
		// Method 4 needs a plugin that is not installed, so the screen offers to download it
		// first.
		choose(pay, 4);
		assertEquals("付款需要先安装银联支付插件，现在下载吗？", message());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is read from the install intent's path, and it must contain the
		// plugin's name.
		assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8").contains("umspay"));
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		// Once the package is registered, choosing method 4 starts the plugin directly, with the
		// order's amount in its xml extra.
		shadowOf(pay.getPackageManager()).installPackage(plugin);
		choose(pay, 4);
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent card = shadowOf(pay).getNextStartedActivity();
		assertEquals("com.hxcr.umspay.activity.Initialize", card.getComponent().getClassName());
		assertTrue(card.getStringExtra("xml").contains("<amount>266.00</amount>"));
		// A cancelled plugin result makes the screen ask whether the payment was completed.
		shadowOf(pay).receiveResult(card, Activity.RESULT_CANCELED, null);
		assertEquals("您是否已完成付款？", message());
	}

	@Test
	public void aFailedPluginDownloadIsNotInstalled() throws Exception {
		WeShopPayActivity pay = openPay().get();
		// The plugin_host preference points the download at a server where it fails.
		pay.getSharedPreferences("settings", 0).edit().putString("plugin_host", "http://127.0.0.1:1").commit();
		choose(pay, 4);
		answer(DialogInterface.BUTTON_POSITIVE);
		TextView text = WeShopPayActivity.getDownloadDialog(pay).findViewById(android.R.id.message);
		// Waits until the dialog's text changes from the downloading text, which means the
		// download has ended.
		waitFor(() -> !text.getText().toString().equals(pay.getString(R.string.downloading)));
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void anActionIsPaidFromThePayList() throws Exception {
		PaylistActivity list = openPayList();
		AlertDialog payList = ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = listIn(payList.getWindow().getDecorView());
		// The first row's label colour must have a luminance above 0.5, that is, light text.
		assertTrue(Color.luminance(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.Label)).getCurrentTextColor()) > 0.5f);
		choosePayList(payList, 0);
		waitFor(() -> "您已取消付款".equals(message()));
		// Choosing row 0 sends PayGet with the menu item's ids and PayType 1.
		assertTrue(server.requests.toString().contains("/pay/PayGet.aspx?ActionID=900&SourceID=1&ZID=4&PayType=1&UIControl=1"));
		// A forged signature must be reported as a failed check, and the list stays open.
		PaylistActivity.getHandler(list).obtainMessage(1, "resultStatus={9000};result={sign=\"forged\"}").sendToTarget();
		waitFor(() -> "付款结果校验失败，如已扣款请联系客服".equals(message()));
		assertFalse(list.isFinishing());
		PayChecker.status = "9000";
		choosePayList(payList, 0);
		waitFor(list::isFinishing);
		// A successful payment ends the list with result 1.
		assertEquals(1, shadowOf(list).getResultCode());
	}

	@Test
	public void anUnfinishedPaymentCanBeAskedAgainAndTheListClosed() throws Exception {
		PaylistActivity list = openPayList();
		AlertDialog payList = ShadowAlertDialog.getLatestAlertDialog();
		choosePayList(payList, 1);
		waitFor(() -> "付款未完成，是否重新付款？".equals(message()));
		answer(DialogInterface.BUTTON_POSITIVE);
		// Splitting on PayType=2 gives 3 pieces only when the text appears twice: once for the
		// first try and once for the retry.
		waitFor(() -> server.requests.toString().split("PayType=2").length == 3);
		// The pay list's negative button closes the dialog; after idling, the activity must have
		// finished with result 1.
		payList.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
		assertEquals(1, shadowOf(list).getResultCode());
	}

	/**
	 * Returns the controller rather than the activity, so tests can pause and resume the screen.
	 */
	private static ActivityController<WeShopPayActivity> openPay() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionRouter.route(from, OrdersTest.action(236, "OID=9001"), null);
		return Robolectric.buildActivity(WeShopPayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
	}

	private PaylistActivity openPayList() throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		JSONArray menu = server.data.getJSONObject("Config").getJSONArray("Menu");
		// Routes every menu entry of type 237 from the config; next then takes the PaylistActivity
		// that was started.
		for (int i = 0; i < menu.length(); i++)
			if (menu.getJSONObject(i).optInt("Type") == 237)
				ActionRouter.route(from, new ActionItem(menu.getJSONObject(i)), null);
		return next(from, PaylistActivity.class);
	}

	/**
	 * The method list is child 1 of the screen's top layout; a newly built row is clicked, which
	 * relies on the adapter setting the click listener in getView.
	 */
	static void choose(WeShopPayActivity pay, int position) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = (ListView) layout.getChildAt(1);
		list.getAdapter().getView(position, null, list).performClick();
	}

	private static void choosePayList(AlertDialog payList, int position) {
		ListView list = listIn(payList.getWindow().getDecorView());
		list.getAdapter().getView(position, null, list).performClick();
	}

	/**
	 * Searches depth-first for the first ListView that has an adapter, and returns null when none
	 * does.
	 */
	private static ListView listIn(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null)
			return (ListView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (listIn(((ViewGroup) view).getChildAt(i)) != null)
				return listIn(((ViewGroup) view).getChildAt(i));
		return null;
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns "" when no dialog has been shown yet, so waitFor conditions can compare it from
		// the first poll.
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles the main looper so that the work posted by the click has run when the call
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertFinishPage(WeShopPayActivity pay, boolean paid) {
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
		// The default is the opposite of the expected value, so a missing buyok extra fails the
		// check.
		assertEquals(paid, finish.getBooleanExtra("buyok", !paid));
	}
}
