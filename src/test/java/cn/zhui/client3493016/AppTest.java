/*
 * Base class of the app's Robolectric tests. Before each test it starts a fresh server from
 * stubs/server on a free port, points the app's server setting at it, and resets login, location
 * and notice state. After each test it waits for the app's network calls to end before stopping
 * the server. The static helpers drive the app: waitFor polls while idling the main looper, and
 * startHome, next, seedAction, firstOf and openMenuAction start screens or look up entries in the
 * config and views.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.StandInServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** Runs each test against its own stand-in server, which the app's server setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Tests read and change its data to shape the app's responses, and read its recorded requests.
	 */
	protected StandInServer server;
	protected String serverUrl;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(new File("stubs/server"));
		// Port 0 lets the server bind any free port, and the port that start returns forms the
		// URL.
		serverUrl = "http://127.0.0.1:" + server.start(0);
		setServer(serverUrl);
		// A fixed ANDROID_ID gives the app the same device id in every test.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// The server's notice is marked seen, so that its dialog shows only in the tests of the notice.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("NotifyLastID", "999").commit();
		// These are static fields, so they are reset here; otherwise one test's login or location
		// would carry into the next.
		AppConfig.loginString = "";
		AppConfig.location = "";
	}

	@After
	public void stopServer() throws Exception {
		// The app's requests still in flight end here, so that none of their results reaches the next test.
		waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(AppTest::isRequest));
		// The short sleep and the final idle let a last result be posted and run on the main
		// thread before the server stops.
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
	}

	/**
	 * Marks a thread as an app request when its stack holds both a frame from the unnamed package
	 * and one from java.net or sun.net, that is, app code blocked inside the network stack.
	 */
	private static boolean isRequest(StackTraceElement[] stack) {
		return Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("unnamed."))
				&& Arrays.stream(stack).anyMatch(frame -> frame.getClassName().matches("(java|sun)\\.net\\..*"));
	}

	protected static void setServer(String url) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", url).commit();
	}

	/** Runs the main looper while background work goes on, until the condition holds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Fails after ten seconds. Each round sleeps 20 ms for background threads, then idles the
		// looper to run what they posted.
		for (long end = System.currentTimeMillis() + 10000; !condition.call();) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Starts the launcher and waits for its home. */
	protected static main startHome() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The home's main_content becomes visible only once the home has loaded.
		waitFor(() -> home.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
		return home;
	}

	/** Starts the activity that the given one asked for, checking its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so successive calls take starts in
		// order, and a missing start fails here.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The seed action of the home's configuration (its grid, groups or menu) with this title. */
	protected ActionItem seedAction(String title) throws Exception {
		JSONObject config = server.data.getJSONObject("Config");
		// Works on a copy of Actions so that appending group and menu entries leaves the server
		// data untouched. The search order is grid, then groups, then menu, and the first title
		// match wins.
		JSONArray actions = new JSONArray(config.getJSONArray("Actions").toString());
		for (int i = 0; i < config.getJSONArray("Groups").length(); i++)
			for (int j = 0; j < config.getJSONArray("Groups").getJSONObject(i).getJSONArray("Actions").length(); j++)
				actions.put(config.getJSONArray("Groups").getJSONObject(i).getJSONArray("Actions").get(j));
		for (int i = 0; i < config.getJSONArray("Menu").length(); i++)
			actions.put(config.getJSONArray("Menu").get(i));
		for (int i = 0; i < actions.length(); i++)
			if (actions.getJSONObject(i).optString("Title").equals(title))
				return new ActionItem(actions.getJSONObject(i));
		throw new AssertionError("no seed action " + title);
	}

	/** The first view of the given type in a view's tree. */
	protected static <T extends View> T firstOf(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = firstOf(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Starts the home signed in with the login string, and opens the slide menu's action of the type. */
	protected static BaseActivity openMenuAction(String login, int type) throws Exception {
		// Stores the login string the app uses at start, and clears isLoggedIn so the wait below
		// sees this start's own login.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
		MyApplication.isLoggedIn = false;
		main home = startHome();
		waitFor(() -> MyApplication.isLoggedIn);
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		// The first grid cell opens a screen that carries the slide menu.
		BaseActivity screen = next(home, BaseActivity.class);
		screen.findViewById(R.id.base_menu_button).performClick();
		// Half a second covers the menu's opening animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView menu = (ListView) ((ViewGroup) screen.findViewById(R.id.base_menu)).getChildAt(0);
		// Laying the list out tall makes all of its rows exist as children, so getChildAt can
		// reach any of them.
		menu.layout(0, 0, 220, 20000);
		// The row is the index of the first item of the type in main.config.menu. A type that is
		// absent runs the loop past the list's end and throws.
		int row = 0;
		while (((ActionItem) main.config.menu.get(row)).type != type)
			row++;
		menu.getChildAt(row).performClick();
		return next(screen, BaseActivity.class);
	}
}
