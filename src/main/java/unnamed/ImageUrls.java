package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Server URLs and the app's own link schemes: "action:N" (an action of the configuration),
 * "actiongroup:N" (a group of it), "actionitems:N" (a group fetched from the server), web links
 * and the links that other apps open (tel:, mailto:, sms:, geo:).
 */
public final class ImageUrls {
	public static UrlInfo handleUrl(Context context, String url) {
		UrlInfo info = new UrlInfo();
		String scheme = url.indexOf(':') < 0 ? "" : url.substring(0, url.indexOf(':')).toLowerCase();
		String value = url.substring(url.indexOf(':') + 1);
		if (scheme.equals("action")) {
			info.type = UrlActionType.ACTION;
			info.value = value;
		} else if (scheme.equals("actiongroup")) {
			info.type = UrlActionType.ACTIONGROUP;
			info.value = value;
		} else if (scheme.equals("actionitems")) {
			new ActionGroupTask(context).execute(value);
		} else if (scheme.equals("http") || scheme.equals("https")) {
			info.passThrough = true;
		} else if (scheme.equals("tel") || scheme.equals("mailto") || scheme.equals("sms") || scheme.equals("geo")) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		return info;
	}

	/** A path on the server becomes a full URL; a full URL stays as it is. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return url.startsWith("/") ? AppConfig.getServerUrl(context, "") + url : url;
	}

	/** A page of the user's conversations. */
	public static MessagePage loadLastMessages(Context context, int pageSize, int pageIndex) throws Exception {
		return new MessagePage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgLast." + AppConfig.pageSuffix
				+ "?PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context), 0, true, false), false);
	}

	/** A page of a conversation's messages, newest first. */
	public static MessagePage loadMessageHistory(Context context, String conversationId, int pageSize, int pageIndex) throws Exception {
		return new MessagePage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgHistory." + AppConfig.pageSuffix
				+ "?ConversationID=" + conversationId + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context), 0, true,
				false), true);
	}

	/** The user centre's page of the signed-in user. */
	public static UserInfoData loadUserInfo(Context context) throws Exception {
		return new UserInfoData(HttpUtil.request(context, userInfoUrl(context), 0, true, false));
	}

	/** The signed-in user, as the user centre shows them. */
	public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
		return new UserInfoResponse(HttpUtil.request(context, userInfoUrl(context), 0, true, false));
	}

	/** The personal centre's page. */
	public static HomePageResult loadHomePage(Context context, String param, int pageIndex, int pageSize) throws Exception {
		return new HomePageResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsPersonalCenter." + AppConfig.pageSuffix
				+ "?PageIndex=" + pageIndex + "&PageSize=" + pageSize + param + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The personal centre's details again, for the page that the key names. */
	public static PersonalCenterResponse loadPersonalCenter(Context context, String key) throws Exception {
		return new PersonalCenterResponse(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsPersonalCenter."
				+ AppConfig.pageSuffix + "?Key=" + key + AppConfig.getCommonParams(context), 0, true, false));
	}

	private static String userInfoUrl(Context context) {
		return AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(context);
	}

	public static void log(String message) {
		Log.d("ZhuiDebug", message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, message);
	}
}
