/*
 * Robolectric tests of the account screens, driven as a user would drive them. They cover the
 * menu's account entry and its four screens, login by name and password, logout, registration,
 * password and name changes, and login by phone code. Each test acts on real activities, then
 * checks toasts, whether the screen finishes, the stored login preferences, AppConfig.loginString
 * and the records kept in server.data. Network work runs on other threads, so tests poll with
 * waitFor, or sleep briefly where they expect no request.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import cn.zhui.client3493016.view.WeShopLoginView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;

public class AccountTest extends AppTest {
	/**
	 * The same login preferences the app writes; read here to check what a login, rename or logout
	 * stored.
	 */
	private final SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);

	/** Opens the menu action of the given type from the home, as the slide menu does. */
	private <T extends Activity> T openMenuAction(int type, Class<T> screen) throws Exception {
		main home = startHome();
		// Scans the configured Menu entries for the first of the given type. If none matches,
		// getJSONObject runs past the end and throws JSONException, which fails the test.
		for (int i = 0;; i++) {
			JSONObject action = server.data.getJSONObject("Config").getJSONArray("Menu").getJSONObject(i);
			if (action.getInt("Type") == type) {
				ActionRouter.route(home, new ActionItem(action), null);
				return next(home, screen);
			}
		}
	}

	private ManageAccountActivity accountMenu() throws Exception {
		ManageAccountActivity menu = openMenuAction(241, ManageAccountActivity.class);
		// Lays the list out at 480 by 800 so its rows exist as children that getChildAt can reach.
		menu.listView.layout(0, 0, 480, 800);
		return menu;
	}

	private static <T extends Activity> T pick(ManageAccountActivity menu, int position, Class<T> screen) {
		// Clicks the row at position, passing that same number as both position and id.
		menu.listView.performItemClick(menu.listView.getChildAt(position), position, position);
		return next(menu, screen);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the main looper's pending tasks so the button's effects have happened before the
		// caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void theAccountMenuOpensItsFourScreens() throws Exception {
		ManageAccountActivity menu = accountMenu();
		assertEquals("账户管理", menu.getTitle().toString());
		assertEquals("修改用户名", ((TextView) menu.listView.getChildAt(0)).getText().toString());
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		// Row i must open screens[i] (0 rename, 1 password, 2 login, 3 account), each started with
		// isExtends set.
		for (int i = 0; i < screens.length; i++) {
			menu.listView.performItemClick(menu.listView.getChildAt(i), i, i);
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void aUserLogsInWithNameAndPasswordAndTheLoginIsKept() throws Exception {
		// A wrong password must only toast the server's error and keep the screen open. The right
		// one finishes with RESULT_OK and stores the login string in AppConfig and in the
		// preferences, along with the name.
		LoginActivity screen = pick(accountMenu(), 2, LoginActivity.class);
		type(screen, R.id.login_username, "demo");
		type(screen, R.id.login_password, "wrong");
		screen.findViewById(R.id.login_button).performClick();
		waitFor(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(screen.isFinishing());
		type(screen, R.id.login_password, "123456");
		screen.findViewById(R.id.login_button).performClick();
		waitFor(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("demo-login", AppConfig.loginString);
		assertEquals("demo-login", login.getString("loginstr", ""));
		assertEquals("demo", login.getString("username", ""));
	}

	@Test
	public void anEmptyLoginFieldSendsNothing() throws Exception {
		// Only the name is typed, so with the password empty, pressing login must send no
		// UserLogin request.
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(screen, R.id.login_username, "demo");
		screen.findViewById(R.id.login_button).performClick();
		// There is nothing to wait for here, so a short sleep gives any request time to reach the
		// server before checking that none did.
		Thread.sleep(200);
		assertFalse(server.requests.toString().contains("UserLogin"));
	}

	@Test
	public void theAccountScreenShowsTheStoredNameAndPassword() throws Exception {
		login.edit().putString("username", "demo").putString("password", "123456").putString("loginstr", "demo-login").commit();
		UserInfoActivity screen = pick(accountMenu(), 3, UserInfoActivity.class);
		assertEquals("用户名：demo", ((TextView) screen.findViewById(R.id.textview_username)).getText().toString());
		assertEquals("密码：123456", ((TextView) screen.findViewById(R.id.textview_password)).getText().toString());
		assertEquals("退出登录", ((TextView) screen.findViewById(R.id.textview_logout)).getText().toString());
		// With the password and login string cleared, a freshly built screen shows the placeholder
		// text and the login label instead.
		login.edit().putString("password", "").putString("loginstr", "").commit();
		screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("密码：（未保存）", ((TextView) screen.findViewById(R.id.textview_password)).getText().toString());
		assertEquals("登录", ((TextView) screen.findViewById(R.id.textview_logout)).getText().toString());
	}

	@Test
	public void loggingOutClearsTheLogin() throws Exception {
		login.edit().putString("username", "demo").putString("loginstr", "demo-login").commit();
		AppConfig.loginString = "demo-login";
		UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		screen.findViewById(R.id.textview_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出当前账号吗？", shadowOf(dialog).getMessage().toString());
		// The negative button must change nothing. The positive one finishes with result code 1
		// and empties the login string, the stored name and the haveSend flag.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.textview_logout).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
		assertEquals(1, shadowOf(screen).getResultCode());
		assertEquals("", AppConfig.loginString);
		assertEquals("", login.getString("loginstr", "x"));
		assertEquals("", login.getString("username", "x"));
		assertFalse(screen.getSharedPreferences("cn.zhui.client3493016_preferences", 0).getBoolean("haveSend", true));
	}

	@Test
	public void withoutALoginTheDialogLeadsToLoginOrGoesShopping() throws Exception {
		UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		screen.findViewById(R.id.textview_logout).performClick();
		// With no login, the positive button opens LoginActivity with isExtends set, and the
		// negative one closes the screen without starting anything.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
		assertTrue(next(screen, LoginActivity.class).getIntent().getBooleanExtra("isExtends", false));
		screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		screen.findViewById(R.id.textview_logout).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aNewAccountIsRegisteredFromTheAccountDialog() throws Exception {
		UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		account.findViewById(R.id.textview_logout).performClick();
		// The neutral button of the same dialog leads to registration.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		RegActivity screen = next(account, RegActivity.class);
		type(screen, R.id.UserName, "alice");
		type(screen, R.id.Password, "secret");
		type(screen, R.id.ConfirmPassword, "secret");
		type(screen, R.id.PassHint, "cat");
		screen.findViewById(R.id.Reg).performClick();
		waitFor(screen::isFinishing);
		JSONObject user = user("alice");
		assertEquals("secret", user.getString("Password"));
		assertEquals(user.getString("LoginStr"), login.getString("loginstr", ""));
		assertEquals(user.getString("LoginStr"), AppConfig.loginString);
		// Joining both fields checks that neither a phone nor an email was stored.
		assertEquals("", user.getString("Phone") + user.getString("Email"));
	}

	@Test
	public void aRegistrationIsNotSentWhenTheConfirmationDiffersNorMadeForATakenName() throws Exception {
		RegActivity screen = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(screen, R.id.UserName, "demo");
		type(screen, R.id.Password, "secret");
		// A confirmation that differs must send no UserReg request. Once it matches, the request
		// for the taken name demo is sent but refused, so the screen stays open and demo keeps its
		// password.
		type(screen, R.id.ConfirmPassword, "secreT");
		screen.findViewById(R.id.Reg).performClick();
		Thread.sleep(200);
		assertFalse(server.requests.toString().contains("UserReg."));
		type(screen, R.id.ConfirmPassword, "secret");
		screen.findViewById(R.id.Reg).performClick();
		waitFor(() -> server.requests.toString().contains("UserReg."));
		// This sleep lets the refusal arrive before checking that the screen did not finish.
		Thread.sleep(200);
		assertFalse(screen.isFinishing());
		assertEquals("123456", user("demo").getString("Password"));
	}

	@Test
	public void theLoggedInUserChangesThePassword() throws Exception {
		AppConfig.loginString = "demo-login";
		ChangePasswordActivity screen = pick(accountMenu(), 1, ChangePasswordActivity.class);
		// loginString is set again once the screen is open, so the change request goes out as
		// demo-login.
		AppConfig.loginString = "demo-login";
		type(screen, R.id.old_password, "000000");
		type(screen, R.id.new_password, "654321");
		screen.findViewById(R.id.change_password_submit).performClick();
		waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(screen.isFinishing());
		type(screen, R.id.old_password, "123456");
		screen.findViewById(R.id.change_password_submit).performClick();
		waitFor(screen::isFinishing);
		assertEquals("654321", user("demo").getString("Password"));
		waitFor(() -> "密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void theLoggedInUserChangesTheUserName() throws Exception {
		AppConfig.loginString = "demo-login";
		ChangeUsernameActivity screen = pick(accountMenu(), 0, ChangeUsernameActivity.class);
		AppConfig.loginString = "demo-login";
		type(screen, R.id.new_username, "demo2");
		type(screen, R.id.username_password, "bad");
		screen.findViewById(R.id.change_username_submit).performClick();
		waitFor(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		type(screen, R.id.username_password, "123456");
		screen.findViewById(R.id.change_username_submit).performClick();
		waitFor(screen::isFinishing);
		assertEquals("demo2", login.getString("username", ""));
		// The rename keeps the account's login string, now under the name demo2.
		assertEquals("demo-login", user("demo2").getString("LoginStr"));
	}

	@Test
	public void aPhoneLogsInWithTheCodeThatTheServerSent() throws Exception {
		// Runs AsyncTask work on a real thread pool, so the code sending and the countdown proceed
		// while the test polls.
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		BaseActivity screen = openMenuAction(200102, BaseActivity.class);
		WeShopLoginView view = (WeShopLoginView) ((android.view.ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0);
		TextView send = WeShopLoginView.getSendCodeButton(view);
		send.performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.login_phone, "1380013800");
		// Ten digits are refused. Only an 11-digit number starts the send, which disables the
		// button while it shows its countdown text.
		send.performClick();
		assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.login_phone, "13800138000");
		send.performClick();
		waitFor(() -> send.getText().toString().equals("60秒后重新获取"));
		assertFalse(send.isEnabled());
		waitFor(() -> server.data.has("PhoneCodes") && server.data.getJSONObject("PhoneCodes").has("13800138000"));
		// Types a code that surely differs from the stored one: 111111 when that code is 000000,
		// and 000000 otherwise.
		type(screen, R.id.login_code, "000000".equals(code()) ? "111111" : "000000");
		screen.findViewById(R.id.login_submit).performClick();
		waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		type(screen, R.id.login_code, code());
		screen.findViewById(R.id.login_submit).performClick();
		waitFor(screen::isFinishing);
		// A phone login stores the phone number as the user name.
		assertEquals("13800138000", MyApplication.userName);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	private JSONObject user(String name) throws Exception {
		// Scans the server's Users for the name. An unknown name runs past the end and throws
		// JSONException.
		for (int i = 0;; i++)
			if (server.data.getJSONArray("Users").getJSONObject(i).getString("UserName").equals(name))
				return server.data.getJSONArray("Users").getJSONObject(i);
	}

	private String code() throws Exception {
		// The code the server stored for the test phone number.
		return server.data.getJSONObject("PhoneCodes").getString("13800138000");
	}

	@Test
	public void theLoginScreenOpensTheConfiguredLinkAndTellsOfAMissingOne() throws Exception {
		BaseActivity screen = openMenuAction(200102, BaseActivity.class);
		// The secondary link has nothing configured and only toasts. The primary link starts a
		// screen whose action has type 10, id 20 and the home page as its source.
		screen.findViewById(R.id.login_secondary_link).performClick();
		assertEquals("暂未设置该链接", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.login_primary_link).performClick();
		ActionItem item = MainTest.action(shadowOf(screen).getNextStartedActivity());
		assertEquals(10, item.type);
		assertEquals(20, item.actionId);
		assertEquals(serverUrl + "/app/home.html", item.sourceId);
	}
}
