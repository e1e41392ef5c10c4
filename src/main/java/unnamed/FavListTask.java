/*
 * Loads the first page of a favourites list in the background and, depending on mode, opens it in
 * a new BaseActivity or adds it as a CListView to a given container. The constructor shows a
 * loading dialog, so creating the task puts it on screen at once, and onPostExecute dismisses it.
 * The loaded ListInfo is kept in the result field, which onPostExecute reads instead of its
 * parameter; a null result means the request failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutRelative;
import cn.zhui.client3493016.view.CListView;

import org.json.JSONObject;

public final class FavListTask extends AsyncTask {
	private Context context;
	private ActionItem itemInfo;
	/**
	 * 0 starts the activity, 1 starts it for result with request code 60234, other positive values
	 * build the intent without starting it, and negative values add the list to container instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private ListInfo result;
	private LoadingDialog progressDialog;

	protected final Object doInBackground(Object[] objs) {
		return loadFavList();
	}

	protected final void onPostExecute(Object obj) {
		ListInfo listinfo = (ListInfo) obj;
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ListInfo", result);
					intent.putExtra("ActionItem", itemInfo);
					intent.putExtra("ZID", itemInfo.zid);
					intent.putExtra("ActionID", itemInfo.actionId);
					intent.putExtra("SourceID", itemInfo.sourceId);
					intent.putExtra("ActionParam", itemInfo.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the new activity is launched with
					// FLAG_ACTIVITY_NO_HISTORY, so it leaves the back stack once the user
					// navigates away.
					if (!itemInfo.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// Only this branch uses container and layoutParams.
					CListView listView = new CListView(context);
					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity) context, itemInfo, result);
					container.addView(listView);
				}
			} else {
				ActionRouter.showMessage((Activity) context,
						result.status.message, result.status);
			}
		} else {
			// Reached when loadFavList caught an exception, since result then stays null.
			ActionRouter.showMessage((Activity) context,
					context.getString(R.string.ProcessFailedError), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(listinfo);
	}

	public FavListTask(Context context, ActionItem itemInfo, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.itemInfo = itemInfo;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ListInfo loadFavList() {
		try {
			// actionParam is appended as given, e.g. "a=1" yields
			// "...?a=1&CurrentPage=1&PageSize=20" followed by the common parameters.
			String url = (new StringBuilder())
					.append(AppConfig.getServerUrl(context, "")).append(
							"/weshop/item/WsItemFavList.").append(
							AppConfig.pageSuffix).append("?").append(itemInfo.actionParam).append(
							"&").append("CurrentPage").append("=").append("1")
					.append("&").append("PageSize").append("=").append("20")
					.append(AppConfig.getCommonParams(context)).toString();
			JSONObject json = HttpUtil.request(context, url, 0, true, false);
			result = new ListInfo(json);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The dialog is dismissed here and again in onPostExecute, which then shows the
			// generic failure message.
			progressDialog.dismiss();
		}
		return result;
	}
}
