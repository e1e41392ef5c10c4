/*
 * Tests the options screen, its notification settings and CheckNewService, which checks for new
 * messages in the background. OptionListActivity is built straight from an intent whose extras
 * change its rows. The rows helper idles the main looper so the list's children exist before they
 * are read. Results come from the server's answers and from Robolectric shadows: toasts, started
 * and stopped services, result codes and notifications. The static fields of AppConfig and
 * MyApplication are set by the tests themselves, not by a login.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.click;
import static cn.zhui.client3493016.MainTest.dialogWithButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import unnamed.AppConfig;

public class OptionListTest extends AppTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void theHomeOpensTheOptionsWithoutTheAccountWhenItIsHidden() throws Exception {
		// With HideAccount in the served config there is no account row, so two rows remain; the
		// last grid cell opens the options.
		server.data.getJSONObject("Config").put("HideAccount", true);
		main home = startHome();
		GridView grid = home.findViewById(R.id.main_grid);
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		ListView list = rows(next(home, OptionListActivity.class));
		assertEquals(2, list.getChildCount());
		assertEquals("检查更新", ((TextView) list.getChildAt(1).findViewById(R.id.item_label)).getText().toString());
		// The icon is checked by the resource it was created from.
		assertEquals(R.drawable.icon_menu2, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.listicon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aConfirmedLogoutEndsTheLoginAndReturnsToTheUserCentre() throws Exception {
		// The login string and the logged-in flag are both set so the logout has a login to end;
		// the server's user holds the same LoginStr.
		AppConfig.loginString = "demo-login";
		MyApplication.isLoggedIn = true;
		// isFromUserInfo makes row 1 the logout, and the result intent sent with code 10099
		// carries it back.
		OptionListActivity options = open(new Intent().putExtra("isFromUserInfo", true));
		ListView list = rows(options);
		assertEquals("退出登录", ((TextView) list.getChildAt(1).findViewById(R.id.item_label)).getText().toString());
		list.getChildAt(1).performClick();
		click(dialogWithButton("确定"));
		waitFor(() -> options.isFinishing());
		assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.isLoggedIn);
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		// The server must have replaced the user's login string.
		assertFalse(server.data.getJSONArray("Users").getJSONObject(0).getString("LoginStr").equals("demo-login"));
	}

	@Test
	public void aRefusedOrFailedLogoutIsToldAndTheScreenStays() throws Exception {
		// With no login the server refuses the logout; later an unreachable address makes it fail
		// to connect. Both end in the same toast.
		OptionListActivity options = open(new Intent());
		rows(options).getChildAt(1).performClick();
		click(dialogWithButton("确定"));
		waitFor(() -> "退出登录失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		// Resetting the toast keeps the second wait from passing on the first toast.
		ShadowToast.reset();
		setServer("http://127.0.0.1:9");
		rows(options).getChildAt(1).performClick();
		click(dialogWithButton("确定"));
		waitFor(() -> "退出登录失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(options.isFinishing());
		// The progress dialog is read through a static accessor and must be closed after a
		// failure.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
	}

	@Test
	public void theUpdateCheckShowsTheVersionAndItsDownloadLink() throws Exception {
		OptionListActivity options = open(new Intent());
		rows(options).getChildAt(2).performClick();
		waitFor(() -> dialogWithButton("下载") != null);
		// The message joins the content, version, release date and download URL on separate lines.
		assertEquals("更新内容：修复已知问题，提升稳定性\n版本号：1.1\n发布日期：2026-12-01\n" + serverUrl + "/files/client.apk",
				shadowOf(dialogWithButton("下载")).getMessage().toString());
		click(dialogWithButton("下载"));
		assertEquals(serverUrl + "/files/client.apk", shadowOf(options).getNextStartedActivity().getDataString());
		// With no Update in the data, the server reports no newer version.
		server.data.remove("Update");
		rows(options).getChildAt(2).performClick();
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theNotificationSettingsAreSavedAndRunTheCheckService() throws Exception {
		OptionListActivity options = open(new Intent());
		rows(options).getChildAt(0).performClick();
		LocalSettingsActivity settings = next(options, LocalSettingsActivity.class);
		// Settings live in the default preferences file, whose name comes from the package.
		SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client3493016_preferences", 0);
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		// Hour summaries show the stored value followed by 点; the start reads 22 before any
		// change.
		assertEquals("22点", start.getSummary().toString());
		change(start, "23");
		change(((ListPreference) settings.findPreference("endtime")), "6");
		assertEquals("23点", start.getSummary().toString());
		assertEquals("6", prefs.getString("endtime", ""));
		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
		// change calls the listener directly because nothing clicks the preference. The listener
		// both saves the value and updates the summary.
		change(vibrate, false);
		assertEquals("已关闭", vibrate.getSummary().toString());
		assertFalse(prefs.getBoolean("vibrate", true));
		// Turning on background notification starts CheckNewService.
		change(settings.findPreference("bgnotification"), true);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// Changing the interval while the service runs restarts it, so both a stop and a start are
		// recorded.
		change(interval, "30");
		assertEquals("每30分钟", interval.getSummary().toString());
		assertEquals("30", prefs.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		change(settings.findPreference("bgnotification"), false);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals("已关闭", settings.findPreference("bgnotification").getSummary().toString());
	}

	@Test
	public void theCheckServiceTellsOfNewMessagesOutsideTheQuietHours() throws Exception {
		// Quiet hours run from this hour to the next, so the check runs inside them: the count
		// reaches 1 but no notification is posted.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		app.getSharedPreferences("cn.zhui.client3493016_preferences", 0).edit().putString("starttime", String.valueOf(hour))
				.putString("endtime", String.valueOf((hour + 1) % 24)).commit();
		MyApplication.messageCount = 0;
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> MyApplication.messageCount == 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
		MyApplication.messageCount = 0;
		// With start equal to end there are no quiet hours, so the same check posts one
		// notification.
		app.getSharedPreferences("cn.zhui.client3493016_preferences", 0).edit().putString("endtime", String.valueOf(hour)).commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("您有1条新消息", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void quietHoursMayPassMidnightAndEqualEndsMeanNone() {
		// The arguments are start, end and current hour. The start hour counts as quiet and the
		// end hour does not, and when start is greater than end the range wraps past midnight.
		assertTrue(CheckNewService.isQuietHour(22, 8, 23));
		assertTrue(CheckNewService.isQuietHour(22, 8, 7));
		assertFalse(CheckNewService.isQuietHour(22, 8, 8));
		assertFalse(CheckNewService.isQuietHour(22, 8, 12));
		assertTrue(CheckNewService.isQuietHour(9, 18, 9));
		assertFalse(CheckNewService.isQuietHour(9, 18, 20));
		assertFalse(CheckNewService.isQuietHour(5, 5, 5));
	}

	private static void change(Preference preference, Object value) {
		// The listener is called as a user change would call it, and the test fails if the value
		// is rejected.
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	private OptionListActivity open(Intent intent) {
		// setClass lets the tests pass a bare Intent that carries only extras.
		return Robolectric.buildActivity(OptionListActivity.class, intent.setClass(app, OptionListActivity.class)).setup().get();
	}

	private static ListView rows(OptionListActivity options) {
		// Idling runs the work that fills the list before its children are read.
		shadowOf(Looper.getMainLooper()).idle();
		return options.listView;
	}

	@Test
	public void theAccountRowOffersTheAccountManagement() throws Exception {
		OptionListActivity options = open(new Intent());
		rows(options).getChildAt(1).performClick();
		// The neutral button of the logout confirmation opens account management with isExtends
		// set.
		dialogWithButton("确定").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent manage = shadowOf(options).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());
		assertTrue(manage.getBooleanExtra("isExtends", false));
	}
}
