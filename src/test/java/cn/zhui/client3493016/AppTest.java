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

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.StandInServer;
import unnamed.AppConfig;

/** Runs each test against its own stand-in server, which the app's server setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StandInServer server;
	protected String serverUrl;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(new File("stubs/server"));
		serverUrl = "http://127.0.0.1:" + server.start(0);
		setServer(serverUrl);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		AppConfig.loginString = "";
		AppConfig.location = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static void setServer(String url) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", url).commit();
	}

	/** Runs the main looper while background work goes on, until the condition holds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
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
		waitFor(() -> home.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
		return home;
	}

	/** Starts the activity that the given one asked for, checking its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The first view of the type in the tree. */
	protected static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}
}
