/*
 * Loads the receiver info in the background while a loading dialog is shown, then acts on the
 * result on the UI thread. The constructor shows the dialog at once, so the task must be executed
 * after it is built. On success the task either opens BaseActivity with the action's details as
 * extras, or, for a negative mode, adds an address management view to the given container. A null
 * result or a failed status shows an error message instead. The dialog is dismissed after every
 * outcome.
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
import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;

/**
 * One-shot task; the loaded info is kept in receiverInfo so onPostExecute can put it into the
 * intent or the view.
 */
public final class ActionLaunchTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  /**
   * Chooses the outcome: 0 starts the activity, 1 starts it for a result, and any negative value
   * adds the view to container. The intent is only started for 0 and 1.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;
  private LoadingDialog progressDialog;
  private ReceiverResult receiverInfo;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadReceiverInfo();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    // Null here means the load threw, because loadReceiverInfo catches the exception and returns
    // the field, which has not been set yet.
    ReceiverResult result = (ReceiverResult)paramObject;
    if (result != null)
    {
      if (result.status.success)
      {
        if (mode >= 0)
        {
          intent = new Intent(this.context, BaseActivity.class);
          intent.putExtra("ReceiverInfo", this.receiverInfo);
          intent.putExtra("ActionItem", this.actionItem);
          intent.putExtra("ZID", this.actionItem.zid);
          intent.putExtra("ActionID", this.actionItem.actionId);
          intent.putExtra("SourceID", this.actionItem.sourceId);
          intent.putExtra("ActionParam", this.actionItem.actionParam);

          intent.putExtra("InnerItem", this.innerItem);

          // Without this flag the opened activity stays in the back stack. setFlags replaces the
          // flags, but none were set before this point.
          if (!this.actionItem.keepHistory)
          {
            // FLAG_ACTIVITY_NO_HISTORY
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }

          if (this.mode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.mode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          WeShopReceiverAddressMgtView weShopReceiverAddressMgtView = new WeShopReceiverAddressMgtView(this.context);
          weShopReceiverAddressMgtView.setLayoutParams(this.layoutParams);
          // The cast needs the context to be a BaseActivity.
          weShopReceiverAddressMgtView.setReceiverInfo((BaseActivity)this.context, this.receiverInfo);
          this.container.addView(weShopReceiverAddressMgtView);
        }

      }
      else
        ActionRouter.showMessage((Activity)this.context, result.status.message, result.status);
    }
    else {
      ActionRouter.showMessage((Activity)this.context, this.context.getString(R.string.ProcessFailedError), null);
    }

    // This runs on every path, including errors, so the dialog opened by the constructor never
    // stays on screen.
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }

  public ActionLaunchTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;

    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  /**
   * Exceptions are printed and swallowed, so a failed load comes back as null rather than being
   * thrown.
   */
  private ReceiverResult loadReceiverInfo()
  {
    try
    {
      this.receiverInfo = ImageUrls.loadReceiverInfo(this.context);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.receiverInfo;
  }
}
