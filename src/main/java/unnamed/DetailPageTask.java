/*
 * Fetches an item's detail JSON on a background thread and parses it into DetailParams. Then, on
 * the UI thread, it either shows an error or binds the result to the view. A failure in the
 * request or the parse becomes a null result.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

/** Loads the detail page of the action's item and shows it in the view. */
public final class DetailPageTask extends AsyncTask<Object, Void, DetailParams> {
	private BaseActivity activity;
	private ActionItem item;
	private WeShopDetailPageView view;

	public DetailPageTask(BaseActivity activity, ActionItem item, InnerItem innerItem, WeShopDetailPageView view) {
		this.activity = activity;
		this.item = item;
		this.view = view;
	}

	protected final DetailParams doInBackground(Object... params) {
		try {
			// The URL joins the server base, the detail page with the configured suffix, the
			// action's id with actionParam appended directly after it, and the common parameters.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/item/WsItemDetail." + AppConfig.pageSuffix + "?ActionID="
					+ item.actionId + item.actionParam + AppConfig.getCommonParams(activity);
			return new DetailParams(HttpUtil.request(activity, url, 0, true, true));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * There are three outcomes. A null result shows the ProcessFailedError string. A status
	 * without success shows the server's message along with the status. Only success binds the
	 * view.
	 */
	protected final void onPostExecute(DetailParams data) {
		if (data == null)
			ActionRouter.showMessage(activity, activity.getString(R.string.ProcessFailedError), null);
		else if (!data.status.success)
			ActionRouter.showMessage(activity, data.status.message, data.status);
		else
			view.bind(data);
	}
}
