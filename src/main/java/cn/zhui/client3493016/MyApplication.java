package cn.zhui.client3493016;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** The app's global state: the signed-in user, the home template and the unread message count. */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static int templateId;
	public static int messageCount;
	public static String userId = "";
	public static String userName = "";
	public static String userToken = "";
	public static boolean isLoggedIn;
	public static IWXAPI wxApi;
	public boolean mapAuthorized = true;
	private boolean active = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this);
	}

	public static void setActive(MyApplication application, boolean active) {
		application.active = active;
	}
}
