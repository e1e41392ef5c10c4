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

	/** A page of the list or grid that the action names; parentId picks the entry whose children it lists. */
	public static ListInfo loadList(Context context, ActionItem params, String domain, int page, int noOptimize, String plusParams) throws Exception {
		return new ListInfo(HttpUtil.request(context, AppConfig.getServerUrl(context, domain) + "/app/List." + AppConfig.pageSuffix + "?ZID="
				+ params.zid + "&ActionID=" + params.actionId + "&SourceID=" + params.sourceId + "&ParentID=" + params.parentId + "&CurrentPage="
				+ page + "&PageSize=20&NoOptimize=" + noOptimize + "&" + params.actionParam + plusParams + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of products; param is the list's query. */
	public static ProductList getListData(Context context, String param, int page, int pageSize) throws Exception {
		return new ProductList(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemList." + AppConfig.pageSuffix + "?"
				+ param + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The answer of a call whose path and query are given, with images of the given size. */
	public static ShakeResult fetchResult(Context context, String url, String domain, int noOptimize, int imageSize, boolean fresh) throws Exception {
		return new ShakeResult(HttpUtil.request(context, AppConfig.getServerUrl(context, domain) + url + "&ImageSize=" + imageSize
				+ AppConfig.getCommonParams(context), 0, true, fresh));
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
