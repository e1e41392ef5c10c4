/*
 * Loads a module page in the background and then opens it. The constructor shows a loading dialog,
 * and doInBackground fetches the page. onPostExecute then starts BaseActivity with the page and
 * item details, embeds a ModulePageView in the container, or shows an error, and finally dismisses
 * the dialog.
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
import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private ModulePage modulePage;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String actionParam;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		// The fetched page is also kept in the modulePage field, which onPostExecute reads instead
		// of its argument.
		return this.fetchModulePage();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		ModulePage resultPage = (ModulePage) result;
		if (this.modulePage != null) {
			if (this.modulePage.result.success) {
				// openMode 0 starts the activity normally, and 1 starts it for a result with
				// request code 60234. Any negative value adds the page view to the container
				// instead. Other positive values build the intent but start nothing.
				if (this.openMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage",
							this.modulePage);
					this.intent.putExtra("ActionItem",
							this.actionItem);
					this.intent.putExtra("ZID",
							this.actionItem.zid);
					this.intent.putExtra("ActionID",
							this.actionItem.actionId);
					this.intent.putExtra("SourceID",
							this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",
							this.actionItem.actionParam);
					this.intent
							.putExtra(
									"InnerItem",
									this.innerItem);
					// Without keepHistory the launched activity is flagged no-history, so it
					// leaves the back stack once the user navigates away.
					if (!this.actionItem.keepHistory) {
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.openMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.openMode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					ModulePageView view = new ModulePageView(
							this.context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity) this.context, this.actionItem,
							this.modulePage);
					this.container.addView(view);
				}
			} else {
				ActionRouter.showMessage((Activity) this.context,
						this.modulePage.result.message, this.modulePage.result);
			}
		} else {
			// A null page means the fetch threw, so a generic failure message is shown.
			ActionRouter.showMessage((Activity) this.context,
					this.context.getString(R.string.ProcessFailedError),
					null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(resultPage);
	}
	
	public ModulePageLoadTask(Context context, ActionItem actionItem,
			String actionParam, int openMode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		// The dialog is shown from the constructor, so the task has to be created on the UI
		// thread; onPostExecute dismisses it on every path.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	/**
	 * The item's action parameter is joined to the extra one, so "a=1" with "&b=2" requests
	 * "a=1&b=2"; an exception is printed and leaves modulePage null.
	 */
	private ModulePage fetchModulePage() {
		try {
			this.modulePage = ImageUrls.fetchModulePage(this.context,
					this.actionItem.actionId,
					this.actionItem.actionParam + this.actionParam);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this.modulePage;
	}
}
