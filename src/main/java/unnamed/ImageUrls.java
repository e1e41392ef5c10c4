package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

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

	public static CartResult fetchCart(Context context) throws Exception {
		return new CartResult(HttpUtil.request(context, shopUrl(context, "/weshop/cart/WsCartList", ""), 0, true, false));
	}

	public static ReceiverResult loadReceiverInfo(Context context) throws Exception {
		return new ReceiverResult(HttpUtil.request(context, shopUrl(context, "/weshop/user/WsReceiverList", ""), 0, true, false));
	}

	/** The regions of a level: 1 lists the provinces. */
	public static CityListInfo getCityList(Context context, int level) throws Exception {
		return new CityListInfo(HttpUtil.request(context, shopUrl(context, "/weshop/user/WsCityList", "Level=" + level), 0, true, false));
	}

	/** Saves the changes of an address the user has, its default flag included. */
	public static ActionResult saveAddress(Context context, ReceiverInfo receiver) throws Exception {
		return new ActionResult(HttpUtil.request(context, shopUrl(context, "/weshop/user/WsReceiverEdit", "ID=" + receiver.id
				+ "&Province=" + receiver.province + "&City=" + receiver.city + "&District=" + receiver.district + "&postCode="
				+ URLEncoder.encode(receiver.postCode) + "&address=" + URLEncoder.encode(receiver.address) + "&receiverName="
				+ URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber)
				+ "&IsDefault=" + receiver.isDefault), 0, true, false).optJSONObject("StatusInfo"));
	}

	public static String shopUrl(Context context, String path, String query) {
		return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageSuffix + "?" + query + AppConfig.getCommonParams(context);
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
