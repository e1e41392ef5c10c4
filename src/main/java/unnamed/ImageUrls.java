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

	public static void log(String message) {
		Log.d("ZhuiDebug", message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** A page of an item's comments; the params name the item ("&ItemId=..&gid=..", "&self=1" for the user's own). */
	public static CommentPage fetchComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentList."
				+ AppConfig.pageSuffix + "?CurrentPage=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of an item's evaluations, with their likes. */
	public static CommentPage fetchCommentPage(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsEvaluationList."
				+ AppConfig.pageSuffix + "?CurrentPage=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The shop's owner lets a comment through. */
	public static ActionResult approveComment(Context context, long commentId) throws Exception {
		return new ActionResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentAudit."
				+ AppConfig.pageSuffix + "?ID=" + commentId + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
	}

	/** Posts a comment on an item, or a reply to a comment and its author; the answer carries the new comment. */
	public static CommentResult postComment(Context context, long itemId, String content, long replyCommentId, long replyUserId,
			long groupId, String images, String extra) throws Exception {
		return new CommentResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentAdd."
				+ AppConfig.pageSuffix + "?ItemId=" + itemId + "&gid=" + groupId + "&ReplyID=" + replyCommentId + "&ReplyUID=" + replyUserId
				+ "&Content=" + URLEncoder.encode(content, "UTF-8") + "&Images=" + URLEncoder.encode(images, "UTF-8") + "&Extra="
				+ URLEncoder.encode(extra, "UTF-8") + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		return new ActionResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentDel."
				+ AppConfig.pageSuffix + "?ID=" + commentId + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
	}

	public static FavResult unfavorite(Context context, long itemId, long groupId) throws Exception {
		return new FavResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.pageSuffix + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static ImageResult fetchShop(Context context, String url) throws Exception {
		return new ImageResult(HttpUtil.getBitmap(context, getImageUrl(context, url, 0, 0)));
	}
}
