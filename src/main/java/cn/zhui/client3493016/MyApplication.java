package cn.zhui.client3493016;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.MapGeneralListener;

/** The app's global state: the signed-in user, the home template and the unread message count. */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The activity in front, which the web pages' dialogs are shown on. */
	public static Activity currentActivity;
	public static int templateId;
	public static int messageCount;
	public static String userId = "";
	public static String userName = "";
	public static String userToken = "";
	public boolean mapAuthorized = true;
	private boolean active = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		new BMapManager(this).init("", new MapGeneralListener());
	}

	public static void setActive(MyApplication application, boolean active) {
		application.active = active;
	}
}
