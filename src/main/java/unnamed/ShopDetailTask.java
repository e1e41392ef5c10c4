/*
 * Loads a shop location's details off the UI thread, then either opens a screen for them or embeds
 * a detail view in a given layout. The constructor shows a loading dialog at once. doInBackground
 * requests the details for the location id, and onPostExecute acts on the result and dismisses the
 * dialog. The open type decides the outcome: 0 starts an activity, 1 starts it for result with
 * code 60234, and any negative value adds a WeShopAroundDetailView to the layout.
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
import cn.zhui.client3493016.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchShopDetail();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        ShopDetailResult tmpResult = (ShopDetailResult)result;
        // A null result, as after no network or an exception, or a result without detail, shows
        // the ProcessFailedError message instead.
        if(tmpResult != null && tmpResult.detail != null)
        {
            if(type >= 0)
            {
            	ImageUrls.logDebug("AppDebug", "ActionHandle  shopDetail...." + action.type);
            	ImageUrls.logDebug("AppDebug", "ActionHandle  shopDetail...." + tmpResult);
            	
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("AroundShopDetail", tmpResult.detail);
                intent.putExtra("ActionItem", action);
                intent.putExtra("ZID", action.zid);
                intent.putExtra("ActionID", action.actionId);
                intent.putExtra("SourceID", action.sourceId);
                intent.putExtra("ActionParam", action.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // Without keepHistory, the opened screen is flagged so it does not stay in the
                // back stack.
                if(!action.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                if(type == 0)
                    context.startActivity(intent);
                else
                if(type == 1)
                    ((Activity)context).startActivityForResult(intent, 60234);
            } else
            {
                // The embedding path casts the context to BaseActivity and needs the layout and
                // layout params given to the constructor.
                WeShopAroundDetailView shopDetailView = new WeShopAroundDetailView(context);
                shopDetailView.setLayoutParams(layoutParams);
                shopDetailView.setDetail((BaseActivity)context, tmpResult.detail);
                layout.addView(shopDetailView);
            }
        } else
        {
            // The context is cast to Activity here and in fetchShopDetail, so the task needs an
            // Activity context.
            ActionRouter.showMessage((Activity)context, context.getString(R.string.ProcessFailedError), null);
        }
        // The dialog is dismissed on every outcome here, even when the catch in fetchShopDetail
        // has already dismissed it.
        progressDialog.dismiss();
        super.onPostExecute(tmpResult);
    }

    public ShopDetailTask(Context context, ActionItem actionitem, int openType, int locationId, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
    {
        this.context = context;
        action = actionitem;
        type = openType;
        innerItem = inneritem;
        layout = layoutrelative;
        layoutParams = layoutparams;
        locId = locationId;
        // The dialog is on screen as soon as the task is constructed, before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopDetailResult fetchShopDetail()
    {
        try
        {
            // With no network, the request is skipped, the message is shown on the UI thread and
            // null is returned, which also leads to the failure message in onPostExecute.
            if(DensityUtil.isNetworkAvailable(context))
            {
                String url = AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wslocdetails." + AppConfig.pageSuffix + "?locId=" + locId + AppConfig.getCommonParams(context);
                detail = new ShopDetailResult(HttpUtil.request(context, url, 0, true, false));
            } else
            {
                // A dialog needs the UI thread.
                ((Activity)context).runOnUiThread(new Runnable() {
                    public void run() {
                        ActionRouter.showMessage((Activity)context, context.getString(R.string.network_unavailable), null);
                    }
                });
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
        // detail stays null unless both the request and the parsing succeed.
        return detail;
    }

    private Context context;
    private ActionItem action;
    private int type;
    private LayoutRelative layout;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private Intent intent;
    private ShopDetailResult detail;
    private InnerItem innerItem;
    /**
     * The location id sent as the locId query parameter.
     */
    private int locId;
}
