/*
 * route switches on the action type. Some types pick a fixed screen. Some start a load task or
 * open a page at once, and then return. Every other type falls back to BaseActivity. The chosen
 * screen gets the action and its identifying fields as extras. A BaseActivity that has a
 * resultListener starts the screen for a result with request code 60234. navigate sets up that
 * case by setting the listener before routing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.HtmlModeActivity;
import cn.zhui.client3493016.ImageViewDialogActivity;
import cn.zhui.client3493016.ManageAccountActivity;
import cn.zhui.client3493016.MediaPlayerActivity;
import cn.zhui.client3493016.MyCouponActivity;
import cn.zhui.client3493016.PaylistActivity;
import cn.zhui.client3493016.PhoneGap;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopArgueActivity;
import cn.zhui.client3493016.WeShopPayActivity;

/** Opens an action: the screen of its type, with the extras that the screens read. */
public final class ActionRouter {
	public static void route(Context context, ActionItem item, InnerItem innerItem) {
		// BaseActivity is the screen for every type that the switch does not name.
		Class<?> screen = BaseActivity.class;
		switch (item.type) {
		case 601:
			screen = HtmlModeActivity.class;
			break;
		case 602:
			// Type 602 opens PhoneGap at once with the URL built from the source id at size 0 × 0,
			// without the usual extras.
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", ImageUrls.getImageUrl(context, item.sourceId, 0, 0)));
			return;
		case 603:
			screen = ImageViewDialogActivity.class;
			break;
		case 604:
			screen = MediaPlayerActivity.class;
			break;
		case 241:
			screen = ManageAccountActivity.class;
			break;
		case 200103:
			screen = MyCouponActivity.class;
			break;
		case 702:
			new ModulePageLoadTask(context, item, "", 0, innerItem, null, null).execute();
			return;
		case 262:
		case 705:
			new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 802:
			new FavListTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 284:
			new ShopHomeLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 210:
			new ActionLaunchTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 236:
			screen = WeShopPayActivity.class;
			break;
		case 237:
			screen = PaylistActivity.class;
			break;
		case 238:
			screen = WeShopArgueActivity.class;
			break;
		case 231:
			new UserInfoLoadTask(context, item, "", 0, innerItem, null, null).execute();
			return;
		case 200009:
			// The task's third argument is 1 when the activity waits for a result, and 0
			// otherwise.
			new LoadHomePageTask(context, item, context instanceof BaseActivity && ((BaseActivity) context).resultListener != null ? 1 : 0, innerItem,
					null, null).execute();
			return;
		default:
			break;
		}
		Intent intent = new Intent(context, screen);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// Only the pay screen gets a "ResultCode" extra, 60235.
		if (screen == WeShopPayActivity.class)
			intent.putExtra("ResultCode", 60235);
		// Any other context, or a BaseActivity without a listener, starts the screen without
		// asking for a result.
		if (context instanceof BaseActivity && ((BaseActivity) context).resultListener != null)
			((BaseActivity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}

	/** Opens the action for a result, which the listener is told of. */
	public static void navigate(BaseActivity activity, ActionItem item, ActivityResultListener listener) {
		// The listener must be set before route, because route reads it to choose
		// startActivityForResult.
		activity.resultListener = listener;
		route(activity, item, null);
	}

	/**
	 * Shows the message in an alert whose single confirm button only closes it.
	 */
	public static void showMessage(Activity activity, String message, ActionResult status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, null).show();
	}
}
