/*
 * Static state shared by every request: the page suffix, the login string and the location, which
 * the common parameters append.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.zhui.client3493016.R;

import java.net.URLEncoder;

/**
 * The server's address and the parameters that every request carries. The address is the setting
 * "server" in prefs "settings", or the string resource server_url.
 */
public final class AppConfig {
	public static String pageSuffix = "aspx";
	public static String loginString = "";
	public static String location = "";

	public static String getServerUrl(Context context, String domain) {
		// A non-empty domain overrides the configured server, so an action's own url is used in
		// place of the app's.
		if (!domain.equals(""))
			return domain;
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("server", context.getString(R.string.server_url));
	}

	/** Starts with "&", so it follows other parameters. */
	public static String getCommonParams(Context context) {
		// A null Android id is sent as an empty DevID. The login string is URL-encoded, and
		// location is added only when it is set.
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&DevID=" + URLEncoder.encode(deviceId == null ? "" : deviceId) + "&loginstr=" + URLEncoder.encode(loginString)
				+ (location.equals("") ? "" : "&location=" + location);
	}
}
