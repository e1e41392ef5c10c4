/*
 * Loads friend dynamics in the background while a loading dialog shows. On the UI thread the
 * result is then used in one of two ways: BaseActivity opens with the result and the action item's
 * fields as extras, or a WeShopFriendDynamicView is built and added to the given container.
 * launchMode picks the way: 0 starts the activity, 1 starts it for result with request code 60234,
 * and a negative value embeds the view. A failed status or a null result shows a message through
 * ActionRouter instead.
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
import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask<Object, Object, FriendDynamicResult> {

    public FriendDynamicLoadTask(Context context, ActionItem actionItem, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layout) {
        this.context = context;
        this.actionItem = actionItem;
        launchMode = type;
        this.innerItem = innerItem;
        this.container = container;
        layoutParams = layout;
        // The dialog is shown as soon as the task is built, before execute is called.
        loadingDialog = LoadingDialog.create(this.context);
        loadingDialog.show();
    }

    @Override
    protected final FriendDynamicResult doInBackground(Object[] params) {
        return loadFriendDynamic();
    }

    @Override
    protected final void onPostExecute(FriendDynamicResult result) {

        // This checks the field set in the background rather than the parameter; they hold the
        // same value because loadFriendDynamic returns the field.
        if (this.result != null) {

            if (this.result.status.success) {
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);

                    intent.putExtra("FriendDynamicList", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // When keepHistory is false, the opened activity is kept out of the back stack.
                    if (!actionItem.keepHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY replaces any flags set earlier on this intent,
                        // since setFlags does not add to them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(context);
                    view.setLayoutParams(layoutParams);
                    // This path casts context to BaseActivity, and the message paths cast it to
                    // Activity, so a plain Context throws ClassCastException here.
                    view.bind((BaseActivity) context, this.result);
                    container.addView(view);
                }
            } else {
                ActionRouter.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        }
        else {
            // A null result, for example after an exception while loading, shows the generic
            // th_error string.
            ActionRouter.showMessage((Activity) context, context.getString(R.string.th_error), null);
        }
        // This runs after every branch, so the dialog closes whatever the outcome.
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private FriendDynamicResult loadFriendDynamic() {
        try {
            // If this throws, result stays null and onPostExecute falls back to the generic error
            // message.
            result = ImageUrls.fetchFriendDynamic(context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return result;
    }

    private Context context;
    private ActionItem actionItem;
    private Intent intent;
    private int launchMode;
    private FriendDynamicResult result;
    private InnerItem innerItem;
    private LoadingDialog loadingDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
}
