/*
 * Requests payment details for an order in the background, then starts the chosen payment on the
 * main thread. doInBackground builds the PayGet URL from the action item and pay type, stores the
 * parsed PayResponse on the activity and returns whether its status succeeded. onPostExecute reads
 * that stored response back. Pay type 1 passes the order number to PayChecker with the activity's
 * handler and shows a waiting dialog. Pay type 2 starts PayQueryUtil and offers a retry when it
 * returns non-zero.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import cn.zhui.client3493016.PaylistActivity;
import cn.zhui.client3493016.R;

public final class PayRequestTask extends
		AsyncTask {
	private Context context;
	final PaylistActivity activity;
	private ActionItem params;
	private int payType;

	protected final Object doInBackground(Object[] arg1) {
		return request();
	}

	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		// On false nothing is shown, because the request threw or its status was not successful.
		if (success) {
			try {
				// Pay types other than 1 and 2 match no case and do nothing.
				switch (payType) {
				case 1:
					PayChecker checker = new PayChecker();
					String payOrderNo  = PaylistActivity.getPayResponse(activity).orderNo;
					Handler payHandler = PaylistActivity.getHandler(activity);
					// The waiting dialog is shown and kept on the activity only when pay returns
					// true; otherwise the progress is left as it is.
					if (checker.pay(payOrderNo, payHandler,
							1, activity)) {
						
					    String successMsg = activity.getString(R.string.wepay_success);
						
						activity.hideProgress();
						Dialog localDialog = ImageUrls.showDialog(
								activity, null, successMsg, false);
						PaylistActivity.setWaitDialog(activity,
								localDialog);
					}
					break;
				case 2:

					// The progress is hidden before PayQueryUtil starts, since this branch shows
					// no waiting dialog.
					activity.hideProgress();
					String orderNo = PaylistActivity.getPayResponse(activity).orderNo;
					int queryResult = PayQueryUtil.startPay(activity,
							null, null, orderNo, "00");
					// A non-zero result opens a warning; its confirm button retries through
					// PayRetryListener and its cancel button goes to PayCancelListener.
					if (queryResult != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setIcon(R.drawable.face_shock)
								.setTitle(R.string.alert_warn)
								.setMessage(
										R.string.alpay_after_error)
								.setPositiveButton(
										R.string.confirm_operation,
										new PayRetryListener(
												this)).setNegativeButton(
										R.string.cancel,
										new PayCancelListener(
												this));
						builder.create().show();
					}
				}
			} catch (Exception e) {
				// Any exception while starting either payment ends in a short error toast.
				Toast.makeText(activity,
						R.string.request_pay_list_alpay_error, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	public PayRequestTask(PaylistActivity activity,
			ActionItem actionItem, Context context, int payType) {
		this.activity = activity;
		this.params = actionItem;
		this.context = context;
		this.payType = payType;
	}

	private Boolean request() {
		boolean payResult = true;
		try {
			
			PaylistActivity currentActivity = this.activity;
			Context ctx = this.context;
			ActionItem actionItem = this.params;
			int payType = this.payType;
			
			String domain = AppConfig.getServerUrl(ctx,
					actionItem.url);
			String actionId = String.valueOf(actionItem.actionId);
			String sourceId = String.valueOf(actionItem.sourceId);
			String zoneId = String.valueOf(actionItem.zid);
			String payTypeId = String.valueOf(payType);
			int payTypeDisplayMode = actionItem.uiControl;
			// actionItem.data is placed between ZID and PayType with no separator, so any
			// parameters it adds must carry their own leading separator.
			String serviceAddress = new StringBuilder(String.valueOf(domain))
					.append("/pay/PayGet.")
					.append(AppConfig.pageSuffix)
					.append("?ActionID=")
					.append(actionId)
					.append("&SourceID=")
					.append(sourceId)
					.append("&ZID=")
					.append(zoneId)
					.append(actionItem.data)
					.append("&PayType=")
					.append(payTypeId)
					.append("&UIControl=")
					.append(payTypeDisplayMode)
					.append(AppConfig.getCommonParams(ctx)).toString();
			int dataType = actionItem.cacheMode;
			// A cache mode of 0 or more turns caching on. For example, cacheMode -1 passes false
			// and cacheMode 0 passes true, and the mode itself goes along as the data type.
			boolean iscached = (dataType >= 0 ? true : false);
			PayResponse localPayResponse = new PayResponse(
					HttpUtil.request(ctx, serviceAddress, dataType,
							iscached, false));
			PaylistActivity.setPayResponse(currentActivity, localPayResponse);

			payResult = PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception localException) {
			localException.printStackTrace();
			payResult = false;
		}
		return payResult;
	}
}
