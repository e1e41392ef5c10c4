package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;

/** Opens an action: the screen of its type, with the extras that the screens read. */
public final class ActionRouter {
	public static void route(Context context, ActionItem item, InnerItem innerItem) {
		Class<?> screen = BaseActivity.class;
		switch (item.type) {
		case 231:
			new UserInfoLoadTask(context, item, "", 0, innerItem, null, null).execute();
			return;
		case 233:
			new LoadHomePageTask(context, item, 0, innerItem, null, null).execute();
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
		context.startActivity(intent);
	}

	public static void showMessage(Activity activity, String message, ActionResult status) {
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(message)
				.setPositiveButton(2131165221, null).show();
	}
}
