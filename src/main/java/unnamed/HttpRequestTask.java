/*
 * AsyncTask that does no background work. On the UI thread it starts BaseActivity, passing the
 * action item, its actionParam and the inner item as extras. In mode 1 it starts the activity for
 * a result, so the calling activity receives request code 60234 in onActivityResult. Any other
 * mode starts it plainly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.component.LayoutRelative;

/** Opens an action's screen, for a result (request 60234) in mode 1, so the caller can refresh when it closes. */
public final class HttpRequestTask extends AsyncTask {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final InnerItem innerItem;

	public HttpRequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	protected final Object doInBackground(Object[] params) {
		return null;
	}

	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// Mode 1 requires context to be an Activity, or the cast throws.
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}
}
