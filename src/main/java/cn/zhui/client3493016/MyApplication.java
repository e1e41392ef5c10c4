/*
 * Holds process-wide state in static fields that other code reads and writes; onCreate sets
 * instance, so it exists before any activity is created. onCreate also creates the WXAPI and
 * starts a BMapManager with a MapGeneralListener. shutdown and setActive share the active flag,
 * and shutdown closes whatever activity is stored in currentActivity.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.baidu.mapapi.BMapManager;

import unnamed.MapGeneralListener;

/** The app's global state: the signed-in user, the home template and the unread message count. */
public class MyApplication extends Application {
	/**
	 * Assigned in onCreate, which runs before any activity, so activities can count on it being
	 * set.
	 */
	public static MyApplication instance;
	/** The activity in front, which the web pages' dialogs are shown on. */
	public static Activity currentActivity;
	public static int templateId;
	public static int messageCount;
	/**
	 * These start as empty strings, so reading them before sign-in never gives null.
	 */
	public static String userId = "";
	public static String userName = "";
	public static String userToken = "";
	public static String primaryLink = "";
	public static String secondaryLink = "";
	public static boolean isLoggedIn;
	public static IWXAPI wxApi;
	public boolean mapAuthorized = true;
	private boolean active = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this);
		new BMapManager(this).init("", new MapGeneralListener());
	}

	public static void setActive(MyApplication application, boolean active) {
		application.active = active;
	}

	/** Ends the app: the activity in front closes and the app is no longer active. */
	public void shutdown() {
		active = false;
		// The null check covers the case where no activity has been stored as current.
		if (currentActivity != null)
			currentActivity.finish();
	}
}
