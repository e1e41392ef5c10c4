/*
 * Loads a home page in the background, with a loading dialog shown from construction until the
 * result is handled. On success, a mode of 0 or more builds a BaseActivity intent carrying the
 * page and action fields as extras: mode 0 starts it plainly and mode 1 starts it for a result. A
 * negative mode instead adds a WeShopPersonalCenterView to the given container. A failed status
 * shows the server's message, and a null page shows the generic error.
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
import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask {
	
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog loadingDialog;
    private Intent intent;
	/**
	 * Written by loadHomePage on the background thread and read in onPostExecute on the UI thread;
	 * it stays null when loading throws.
	 */
	private HomePageResult homePage;

	@Override
    protected final Object doInBackground(Object[] params) {
        return loadHomePage();
    }

	@Override
    protected final void onPostExecute(Object result) {
    	HomePageResult homePage = (HomePageResult) result;
    	// The field is read here rather than the parameter, and both hold the same value because
    	// loadHomePage returns the field.
    	if (this.homePage != null) {
            if (this.homePage.status.success) {
                if (this.mode >= 0) {     
            		this.intent = new Intent(this.context, BaseActivity.class);
            		this.intent.putExtra("HomePage", this.homePage);
            		this.intent.putExtra("ActionItem", this.actionItem);
            		this.intent.putExtra("ZID", this.actionItem.zid);
            		this.intent.putExtra("ActionID", this.actionItem.actionId);
            		this.intent.putExtra("SourceID", this.actionItem.sourceId);
            		this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            		this.intent.putExtra("InnerItem", this.innerItem);
            		// Without keepHistory, the started activity is dropped from the back stack
            		// once the user leaves it.
            		if (!this.actionItem.keepHistory) {
            			// FLAG_ACTIVITY_NO_HISTORY
            			this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            		}
            		if (this.mode == 0) {
            			this.context.startActivity(this.intent);
            		}
            		else if (this.mode == 1) {
            			((Activity) this.context).startActivityForResult(this.intent, 60234);
            		}
                }
                else {
            		// A negative mode embeds the page into the container using the stored layout
            		// params instead of starting an activity.
            		WeShopPersonalCenterView view = new WeShopPersonalCenterView(this.context);
            		view.setLayoutParams(this.layoutParams);
            		view.bindData((BaseActivity) this.context, this.actionItem, this.homePage);
            		this.container.addView(view);
                }
            }
            else {
            	ActionRouter.showMessage((Activity) this.context, this.homePage.status.message, this.homePage.status);
            }
        }
        else {
        	ActionRouter.showMessage((Activity) this.context, this.context.getString(R.string.result_unknown_error), null);
        }
        // The dialog is dismissed on every path once the outcome is handled.
        this.loadingDialog.dismiss();
        super.onPostExecute(homePage);
    }
    
    public LoadHomePageTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is created, before execute is called.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }
    
    private HomePageResult loadHomePage() {
        try {
            // On an exception, homePage keeps its prior value (null for a fresh task), which
            // onPostExecute reports as the unknown error.
            this.homePage = ImageUrls.loadHomePage(this.context, this.actionItem.actionParam, 1, 20);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.homePage;
    }

}
