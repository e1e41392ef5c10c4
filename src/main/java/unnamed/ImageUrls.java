/*
 * Builds the server request URLs for the app's screens and turns each JSON reply into its result
 * type. It uses AppConfig for the server address, page suffix and common parameters, and HttpUtil
 * for the GET. It also routes links by scheme in handleUrl and wraps dialogs and logging. Every
 * request method blocks and throws on network or parse errors, so it must run off the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;
import cn.zhui.client3493016.R;

/**
 * Server URLs and the app's own link schemes: "action:N" (an action of the configuration),
 * "actiongroup:N" (a group of it), "actionitems:N" (a group fetched from the server), web links
 * and the links that other apps open (tel:, mailto:, sms:, geo:).
 */
public final class ImageUrls {
	/**
	 * Classifies a link by scheme and either records it in the returned UrlInfo or acts on it at
	 * once. The caller decides from passThrough whether the web view should load the link.
	 */
	public static UrlInfo handleUrl(Context context, String url) {
		UrlInfo info = new UrlInfo();
		// The scheme is the lower-cased text before the first colon. Without a colon it matches no
		// branch, and value becomes the whole url because indexOf gives -1. Example:
		// "ActionGroup:12" gives scheme actiongroup and value "12".
		String scheme = url.indexOf(':') < 0 ? "" : url.substring(0, url.indexOf(':')).toLowerCase();
		String value = url.substring(url.indexOf(':') + 1);
		if (scheme.equals("action")) {
			info.type = UrlActionType.ACTION;
			info.value = value;
		} else if (scheme.equals("actiongroup")) {
			info.type = UrlActionType.ACTIONGROUP;
			info.value = value;
		} else if (scheme.equals("actionitems")) {
			// actionitems links start an ActionGroupTask with the raw value; this branch sets
			// neither type nor value.
			new ActionGroupTask(context).execute(value);
		} else if (scheme.equals("http") || scheme.equals("https")) {
			// Only this branch sets passThrough; unknown schemes fall through every test and
			// return the UrlInfo as it was created.
			info.passThrough = true;
		} else if (scheme.equals("tel") || scheme.equals("mailto") || scheme.equals("sms") || scheme.equals("geo")) {
			// Dialler, mail, SMS and map links go to another app through ACTION_VIEW;
			// startActivity throws when no app can handle them.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		return info;
	}

	/** A path on the server becomes a full URL; a full URL stays as it is. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return url.startsWith("/") ? AppConfig.getServerUrl(context, "") + url : url;
	}

	/** Runs an action on its server (the app's own when url is ""), sending its parameters and its form's data. */
	public static ApiFormShowList requestAction(Context context, String url, int id, String params, String data, ActionItem action, boolean fresh)
			throws Exception {
		// The query starts with ActionID, ZID and the encoded SourceID, then adds an ampersand and
		// params, then data with no separator. data must therefore bring its own leading
		// ampersand. Example: id 5, params "a=1" and data "&b=2" give
		// "?ActionID=5&ZID=..&SourceID=..&a=1&b=2", followed by the common parameters.
		String address = AppConfig.getServerUrl(context, url) + "/app/Action." + AppConfig.pageSuffix + "?ActionID=" + id + "&ZID=" + action.zid
				+ "&SourceID=" + URLEncoder.encode(action.sourceId) + "&" + params + data + AppConfig.getCommonParams(context);
		// The JSON reply is turned back into text because ApiFormShowList takes a string.
		return new ApiFormShowList(HttpUtil.request(context, address, 0, true, fresh).toString());
	}

	/** A page of content: an article, a post or a person's page, by the type and id of its action. */
	public static ContentShowInfo getContentShow(Context context, int type, int id, String url, String param, int page, int noOptimize,
			String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		// Only url is encoded; param, navId and refresh go into the query as given. fresh is
		// passed as the fresh flag, and its negation as useCache.
		return new ContentShowInfo(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/content/ContentShow." + AppConfig.pageSuffix
				+ "?Type=" + type + "&ID=" + id + "&Url=" + URLEncoder.encode(url, "UTF-8") + "&" + param + "&CurrentPage=" + page
				+ "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width
				+ AppConfig.getCommonParams(context), 0, !fresh, fresh));
	}

	public static ModulePage fetchModulePage(Context context, int id, String params) throws Exception {
		// The method adds the ampersand before params itself.
		return new ModulePage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/app/ModulePage." + AppConfig.pageSuffix
				+ "?ID=" + id + "&" + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static FriendDynamicResult fetchFriendDynamic(Context context, int page, int pageSize) throws Exception {
		// Parsed by FriendDynamicResult, whose Page numbers tell the caller which page comes next.
		return new FriendDynamicResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/friend/WsFriendDynamic."
				+ AppConfig.pageSuffix + "?CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of the list or grid that the action names; parentId picks the entry whose children it lists. */
	public static ListInfo loadList(Context context, ActionItem params, String domain, int page, int noOptimize, String plusParams) throws Exception {
		// PageSize is fixed at 20. actionParam follows an added ampersand, while plusParams is
		// appended directly and so carries its own leading ampersand. domain picks the server
		// through getServerUrl.
		return new ListInfo(HttpUtil.request(context, AppConfig.getServerUrl(context, domain) + "/app/List." + AppConfig.pageSuffix + "?ZID="
				+ params.zid + "&ActionID=" + params.actionId + "&SourceID=" + params.sourceId + "&ParentID=" + params.parentId + "&CurrentPage="
				+ page + "&PageSize=20&NoOptimize=" + noOptimize + "&" + params.actionParam + plusParams + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of products; param is the list's query. */
	public static ProductList getListData(Context context, String param, int page, int pageSize) throws Exception {
		// param comes first in the query, straight after the question mark; page and size follow
		// it.
		return new ProductList(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemList." + AppConfig.pageSuffix + "?"
				+ param + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The answer of a call whose path and query are given, with images of the given size. */
	public static ShakeResult fetchResult(Context context, String url, String domain, int noOptimize, int imageSize, boolean fresh) throws Exception {
		// url must already hold a path with a query string, because ImageSize is joined with an
		// ampersand. Example: url "/p?ID=3" with imageSize 200 gives the server, then
		// "/p?ID=3&ImageSize=200", then the common parameters.
		return new ShakeResult(HttpUtil.request(context, AppConfig.getServerUrl(context, domain) + url + "&ImageSize=" + imageSize
				+ AppConfig.getCommonParams(context), 0, true, fresh));
	}

	public static CartResult fetchCart(Context context) throws Exception {
		// shopUrl with an empty query puts the common parameters straight after the question mark.
		return new CartResult(HttpUtil.request(context, shopUrl(context, "/weshop/cart/WsCartList", ""), 0, true, false));
	}

	public static ReceiverResult loadReceiverInfo(Context context) throws Exception {
		return new ReceiverResult(HttpUtil.request(context, shopUrl(context, "/weshop/user/WsReceiverList", ""), 0, true, false));
	}

	/** Saves the changes of an address the user has, its default flag included. */
	public static ActionResult saveAddress(Context context, ReceiverInfo receiver) throws Exception {
		// The id, province, city and district go in as they are, and the text fields are
		// URL-encoded. Only the reply's StatusInfo object becomes the returned ActionResult.
		return new ActionResult(HttpUtil.request(context, shopUrl(context, "/weshop/user/WsReceiverEdit", "ID=" + receiver.id
				+ "&Province=" + receiver.province + "&City=" + receiver.city + "&District=" + receiver.district + "&postCode="
				+ URLEncoder.encode(receiver.postCode) + "&address=" + URLEncoder.encode(receiver.address) + "&receiverName="
				+ URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber)
				+ "&IsDefault=" + receiver.isDefault), 0, true, false).optJSONObject("StatusInfo"));
	}

	/**
	 * Joins server, path, ".", pageSuffix, "?", query and the common parameters. Example: path
	 * "/weshop/cart/WsCartList" with an empty query ends in "WsCartList." plus the suffix, then
	 * "?" followed directly by the common parameters.
	 */
	public static String shopUrl(Context context, String path, String query) {
		return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageSuffix + "?" + query + AppConfig.getCommonParams(context);
	}

	/** A page of the user's orders, in the state that the screen's action names ("FilterType=N"), if it names one. */
	public static OrderListResult loadMyOrders(Context context, String uid, int pageSize, int pageIndex) throws Exception {
		// The filter is the ActionParam extra of the current activity's intent, so context must be
		// an Activity. It is appended only when non-null and not blank. Example: "FilterType=2"
		// adds "&FilterType=2".
		String filter = ((Activity) context).getIntent().getStringExtra("ActionParam");
		return new OrderListResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsMyOrderList." + AppConfig.pageSuffix
				+ "?UID=" + uid + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + (filter == null || filter.equals("") ? "" : "&" + filter)
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The order that the key ("OID=N") names. */
	public static WeShopOrderDetail loadOrderDetail(Context context, String key) throws Exception {
		// key opens the query straight after the question mark.
		return new WeShopOrderDetail(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetail." + AppConfig.pageSuffix
				+ "?" + key + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** An order's parcels and the tracking of the one that the parameters name. */
	public static LogisticResult loadLogistic(Context context, String params) throws Exception {
		// params opens the query straight after the question mark.
		return new LogisticResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic." + AppConfig.pageSuffix
				+ "?" + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		// The single confirm button has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_confirm, null).show();
	}

	/** Shows a spinning wait dialog with the message. */
	public static Dialog showDialog(Activity activity, String title, String message, boolean cancelable) {
		// Indeterminate, and cancelable only when asked; it is already showing when returned.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** A page of the user's conversations. */
	public static MessagePage loadLastMessages(Context context, int pageSize, int pageIndex) throws Exception {
		// The false flag tells MessagePage it is parsing the conversation list.
		return new MessagePage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgLast." + AppConfig.pageSuffix
				+ "?PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context), 0, true, false), false);
	}

	/** A page of a conversation's messages, newest first. */
	public static MessagePage loadMessageHistory(Context context, String conversationId, int pageSize, int pageIndex) throws Exception {
		// The true flag tells MessagePage it is parsing a conversation's history.
		return new MessagePage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgHistory." + AppConfig.pageSuffix
				+ "?ConversationID=" + conversationId + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context), 0, true,
				false), true);
	}

	/** The user centre's page of the signed-in user. */
	public static UserInfoData loadUserInfo(Context context) throws Exception {
		// loadUserInfo and fetchUserInfo request the same URL and differ only in the type that
		// parses the reply.
		return new UserInfoData(HttpUtil.request(context, userInfoUrl(context), 0, true, false));
	}

	/** The signed-in user, as the user centre shows them. */
	public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
		return new UserInfoResponse(HttpUtil.request(context, userInfoUrl(context), 0, true, false));
	}

	/** The personal centre's page. */
	public static HomePageResult loadHomePage(Context context, String param, int pageIndex, int pageSize) throws Exception {
		// param is appended directly after PageSize, so it carries its own leading ampersand.
		return new HomePageResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsPersonalCenter." + AppConfig.pageSuffix
				+ "?PageIndex=" + pageIndex + "&PageSize=" + pageSize + param + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The personal centre's details again, for the page that the key names. */
	public static PersonalCenterResponse loadPersonalCenter(Context context, String key) throws Exception {
		// Same endpoint as loadHomePage, asked by Key instead of by page.
		return new PersonalCenterResponse(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsPersonalCenter."
				+ AppConfig.pageSuffix + "?Key=" + key + AppConfig.getCommonParams(context), 0, true, false));
	}

	private static String userInfoUrl(Context context) {
		// The common parameters follow the question mark directly.
		return AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(context);
	}

	/**
	 * Debug log under a fixed tag; the three wrappers below let callers choose the tag and level,
	 * and the error one also logs the stack trace.
	 */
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
		// params is appended directly after PageSize, so it brings its own leading ampersand, as
		// in "&ItemId=..".
		return new CommentPage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentList."
				+ AppConfig.pageSuffix + "?CurrentPage=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of an item's evaluations, with their likes. */
	public static CommentPage fetchCommentPage(Context context, String params, int page, int pageSize) throws Exception {
		// Same query shape as fetchComments; only the endpoint differs.
		return new CommentPage(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsEvaluationList."
				+ AppConfig.pageSuffix + "?CurrentPage=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The shop's owner lets a comment through. */
	public static ActionResult approveComment(Context context, long commentId) throws Exception {
		// Only the reply's StatusInfo becomes the returned ActionResult.
		return new ActionResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentAudit."
				+ AppConfig.pageSuffix + "?ID=" + commentId + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
	}

	/** Posts a comment on an item, or a reply to a comment and its author; the answer carries the new comment. */
	public static CommentResult postComment(Context context, long itemId, String content, long replyCommentId, long replyUserId,
			long groupId, String images, String extra) throws Exception {
		// content, images and extra are encoded as UTF-8, and URLEncoder throws on null, so none
		// of them may be null. The ids go in as plain numbers.
		return new CommentResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentAdd."
				+ AppConfig.pageSuffix + "?ItemId=" + itemId + "&gid=" + groupId + "&ReplyID=" + replyCommentId + "&ReplyUID=" + replyUserId
				+ "&Content=" + URLEncoder.encode(content, "UTF-8") + "&Images=" + URLEncoder.encode(images, "UTF-8") + "&Extra="
				+ URLEncoder.encode(extra, "UTF-8") + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		// Only the reply's StatusInfo becomes the returned ActionResult.
		return new ActionResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentDel."
				+ AppConfig.pageSuffix + "?ID=" + commentId + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
	}

	public static FavResult unfavorite(Context context, long itemId, long groupId) throws Exception {
		// Sends the item and group ids to the WsUserFavDel endpoint and parses the reply as a
		// FavResult.
		return new FavResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.pageSuffix + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static ImageResult fetchShop(Context context, String url) throws Exception {
		// Downloads the image at url, with a server path made absolute first. A bitmap that fails
		// to decode gives a result whose success is false.
		return new ImageResult(HttpUtil.getBitmap(context, getImageUrl(context, url, 0, 0)));
	}

	/** A page of the shops near the user's location, of one category (0: all) and with a keyword. */
	public static AroundShopList fetchAroundShops(Context context, int categoryId, String keyword, int page, int pageSize) throws Exception {
		// The keyword goes through Uri.encode, so spaces and non-ASCII text survive in the query.
		return new AroundShopList(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist." + AppConfig.pageSuffix
				+ "?CateID=" + categoryId + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The regions under a region; 1 is the country, whose regions are the provinces. */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception {
		// ParentID 1 lists the provinces; passing the id of a returned region lists the regions
		// under it.
		return new CityListInfo(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/region/wsregionlist."
				+ AppConfig.pageSuffix + "?ParentID=" + parentId + AppConfig.getCommonParams(context), 0, true, false));
	}
}
