/*
 * Runs start-up as three strands that meet at a latch of two counts: registration (or a login
 * string already stored), the configuration request on a background thread, and the splash image.
 * The load thread shows the splash as soon as the configuration arrives, then waits on the latch
 * before building the home. The handler, latch and config are static so that listeners and tasks
 * can reach them through the accessors, and each onCreate replaces them. Once the home is built, a
 * second thread asks the server for a notice.
 */
package cn.zhui.client3493016;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.AppConfig;
import unnamed.DownloadPromptListener;
import unnamed.FocusOnTouchListener;
import unnamed.HideAnimationRunnable;
import unnamed.HideOnTouchListener;
import unnamed.HomeConfig;
import unnamed.HttpUtil;
import unnamed.IconLoadTask3;
import unnamed.ImageLoader;
import unnamed.ImageUrls;
import unnamed.ItemAdapter2;
import unnamed.ItemClickListener;
import unnamed.LoadErrorDialogRunnable;
import unnamed.LoginCheckTask;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.NotifyDialogRunnable;
import unnamed.PrefsStore;
import unnamed.RegisterTask2;

/**
 * The launcher: registers the device on its first start, loads the app's configuration (with the
 * device's location when one comes), shows the splash, then the home as a grid of actions, a list
 * of groups or an HTML page, and a new server notice.
 */
public class main extends Activity {
	public static boolean isRegistered;
	static HomeConfig config;
	private static Handler handler;
	/**
	 * loadConfig blocks on this latch, so the home is shown only after both counts are released.
	 */
	private static CountDownLatch latch;
	private static boolean pageLoaded;
	public ImageLoader imageLoader;
	private View splashView;
	private GridView menuGrid;
	private boolean loading;
	private boolean splashLoaded;
	private Location location;
	private LocationManager locationManager;
	private PrefsStore settingStore;
	private final Runnable hideSplashRunnable = new HideAnimationRunnable(this);
	/**
	 * Must run off the main thread, because it makes a network request and then blocks on the
	 * latch.
	 */
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			loadConfig();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		// A new latch and a cleared config on every creation mean a restarted launcher waits again
		// and never reuses an old configuration.
		latch = new CountDownLatch(2);
		config = null;
		imageLoader = new ImageLoader(this);
		settingStore = new PrefsStore(getSharedPreferences("login", MODE_PRIVATE));
		splashView = findViewById(R.id.main_splash_layout);
		splashView.setOnTouchListener(new HideOnTouchListener(this));
		menuGrid = (GridView) findViewById(R.id.main_grid);
		String loginString = settingStore.getString("loginstr", "");
		// An empty stored login string means the device is not registered yet. Registration then
		// runs as a task, and this method releases no count for it.
		if (loginString.equals("")) {
			new RegisterTask2(this).execute();
		} else {
			AppConfig.loginString = loginString;
			isRegistered = true;
			onRegistered(this);
			// With a stored login, the registration step is done, so its count is released at
			// once.
			latch.countDown();
		}
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Location is awaited only with the coarse-location permission and an enabled network
		// provider; otherwise loading starts at once without it.
		if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new MainLocationListener(this));
			// Acts as a fallback when no location arrives within three seconds. The config and
			// loading checks keep it from starting a second load while one is running or done.
			handler.postDelayed(new Runnable() {
				public void run() {
					if (config == null && !loading)
						startLoading();
				}
			}, 3000);
		} else {
			startLoading();
		}
	}

	private void startLoading() {
		ImageUrls.log("loadContent");
		// Set before the thread starts, so the delayed fallback sees it and does not start another
		// load.
		loading = true;
		new Thread(loadRunnable).start();
	}

	private void loadConfig() {
		try {
			String url = AppConfig.getServerUrl(this, "") + "/app/AppConfig." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(this);
			// The request is synchronous. A response with a failed status becomes an exception
			// carrying the server's message, so it takes the same error path as a network failure.
			final HomeConfig result = new HomeConfig(HttpUtil.request(this, url, 0, true, false));
			if (!result.status.success)
				throw new Exception(result.status.message);
			// The splash is posted before waiting, because showSplash may release the second count
			// itself; waiting first would then never end.
			handler.post(new Runnable() {
				public void run() {
					showSplash(result);
				}
			});
			latch.await();
			handler.post(new Runnable() {
				public void run() {
					showHome();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Cleared so that the fallback's loading check does not block a later start.
			loading = false;
			handler.post(new LoadErrorDialogRunnable(this, e));
		}
	}

	private void showSplash(HomeConfig result) {
		config = result;
		MyApplication.templateId = result.templateId;
		MyApplication.messageCount = result.messageCount;
		MyApplication.primaryLink = result.primaryLink;
		MyApplication.secondaryLink = result.secondaryLink;
		// With no splash image there is nothing to wait for, so the splash count is released here
		// and the splash view is never shown.
		if (result.splash.imageUrl.equals("")) {
			latch.countDown();
			return;
		}
		splashView.setVisibility(View.VISIBLE);
		new IconLoadTask3(this, this, (ImageView) findViewById(R.id.main_splash), result.splash.actions)
				.execute((Object[]) new String[] { ImageUrls.getImageUrl(this, result.splash.imageUrl, 0, 0) });
	}

	private void showHome() {
		// splashLoaded decides whether hideSplashRunnable removes the splash after its configured
		// duration or the splash disappears at once.
		if (splashLoaded)
			handler.postDelayed(hideSplashRunnable, config.splash.duration);
		else
			splashView.setVisibility(View.GONE);
		// There are three home modes. HTML loads homeUrl in the web view with JavaScript,
		// HOME_LIST shows the group titles, and any other mode shows the action grid.
		if (config.homeMode == HomeConfig.HOME_HTML) {
			CookieSyncManager.createInstance(this);
			WebView webView = (WebView) findViewById(R.id.main_web);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new MainWebViewClient(this));
			webView.setDownloadListener(new DownloadPromptListener(this));
			webView.setOnTouchListener(new FocusOnTouchListener(this));
			webView.loadUrl(ImageUrls.getImageUrl(this, config.homeUrl, 0, 0));
		} else {
			if (config.homeMode == HomeConfig.HOME_LIST) {
				ArrayList titles = new ArrayList();
				// Titles keep group order, so a list position is also the group's index in
				// config.groups.
				for (Object group : config.groups)
					titles.add(((ActionGroup) group).title);
				ListView list = (ListView) findViewById(R.id.main_list);
				list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
				list.setOnItemClickListener(new ItemClickListener(this));
				list.setVisibility(View.VISIBLE);
			} else {
				menuGrid.setAdapter(new ItemAdapter2(this, this, config.actions));
				menuGrid.setVisibility(View.VISIBLE);
			}
			findViewById(R.id.main_loading).setVisibility(View.GONE);
			findViewById(R.id.main_content).setVisibility(View.VISIBLE);
			// Only the list and grid branches hide the loading view and clear loading here.
			loading = false;
		}
		// The notice check needs the network, so it runs on its own thread, after the home is
		// built in every mode.
		new Thread(new Runnable() {
			public void run() {
				checkNotice();
			}
		}).start();
	}

	private void checkNotice() {
		try {
			// LastID carries the ID of the last notice kept in settings, or "0" when none is
			// stored.
			String url = AppConfig.getServerUrl(this, "") + "/app/Notify." + AppConfig.pageSuffix + "?LastID="
					+ settingStore.getString("NotifyLastID", "0") + AppConfig.getCommonParams(this);
			JSONObject notice = HttpUtil.request(this, url, 0, true, false);
			// A notice is shown only when the answer has an ID. Its URL, message and ID go to the
			// dialog together with the current time formatted as yyyy-MM-dd HH:mm:ss.
			if (notice.has("ID"))
				handler.post(new NotifyDialogRunnable(this, notice.optString("Url"), notice.optString("Message"), notice.optString("ID"),
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		} catch (Exception e) {
			// Failures are only logged, and the home stays as it is.
			e.printStackTrace();
		}
	}

	public static void onRegistered(android.content.Context context) {
		// Takes any Context and returns at once, with the login check running as a task.
		new LoginCheckTask(context).execute();
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	public static HomeConfig getConfig(main activity) {
		// Returns the static config, which stays null until showSplash stores it; the activity
		// argument is not used.
		return config;
	}

	public static void setSplashLoaded(main activity, boolean loaded) {
		activity.splashLoaded = loaded;
	}

	public static boolean isBadgeEnabled(main activity) {
		return config.badge;
	}

	public static GridView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static PrefsStore getSettingStore(main activity) {
		return activity.settingStore;
	}
}
