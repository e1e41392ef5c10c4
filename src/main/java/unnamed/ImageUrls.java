package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.zhui.client3493016.R;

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

	/** A page of the user's orders, in the state that the screen's action names ("FilterType=N"), if it names one. */
	public static OrderListResult loadMyOrders(Context context, String uid, int pageSize, int pageIndex) throws Exception {
		String filter = ((Activity) context).getIntent().getStringExtra("ActionParam");
		return new OrderListResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsMyOrderList." + AppConfig.pageSuffix
				+ "?UID=" + uid + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + (filter == null || filter.equals("") ? "" : "&" + filter)
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The order that the key ("OID=N") names. */
	public static WeShopOrderDetail loadOrderDetail(Context context, String key) throws Exception {
		return new WeShopOrderDetail(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetail." + AppConfig.pageSuffix
				+ "?" + key + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** An order's parcels and the tracking of the one that the parameters name. */
	public static LogisticResult loadLogistic(Context context, String params) throws Exception {
		return new LogisticResult(HttpUtil.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic." + AppConfig.pageSuffix
				+ "?" + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_confirm, null).show();
	}

	/** Shows a spinning wait dialog with the message. */
	public static Dialog showDialog(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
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
