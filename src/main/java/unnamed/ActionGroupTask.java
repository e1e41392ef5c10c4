/*
 * doInBackground builds the request URL from the server address, the first id passed to execute
 * and the common parameters, and returns the parsed group or null. onPostExecute then either
 * routes the first action or shows an alert.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3493016.R;

/**
 * Fetches an action group by its id and opens its first action, with the group's tabs when it
 * has several.
 */
final class ActionGroupTask extends AsyncTask {
	private Context context;

	ActionGroupTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] ids) {
		try {
			String url = AppConfig.getServerUrl(context, "") + "/app/ActionGroup." + AppConfig.pageSuffix + "?id=" + ids[0]
					+ AppConfig.getCommonParams(context);
			return new ActionGroup(HttpUtil.request(context, url, 0, true, false).getJSONObject("Group"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionGroup group = (ActionGroup) result;
		if (group == null || group.actions.size() == 0)
			ActionRouter.showMessage((android.app.Activity) context, context.getString(R.string.ProcessFailedError), null);
		else
			ActionRouter.route(context, (ActionItem) group.actions.get(0), group.actions.size() > 1 ? new InnerItem(true, group, null) : null);
	}
}
