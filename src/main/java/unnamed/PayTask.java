/*
 * Requests a pay order for the given order ids and pay type in the background and stores the
 * server reply on the activity. Then, on the UI thread, it hands the reply content to the channel
 * matching payType. Only a successful status reaches the switch; a false result ends without any
 * message here. Type 1 pays through PayChecker and type 2 through PayQueryUtil. Types 3 and 4
 * route the content as a type 10 action and set the paying flag. Type 5 opens Initialize with the
 * content as xml.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask extends AsyncTask {
	final WeShopPayActivity activity;
	private long tid;
	private String tids;
	private Context context;
	private int payType;
	@Override
	protected final Object doInBackground(Object... arg0) {
		return requestPayOrder();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// requestPayOrder returns only true or false, never null, so the cast and unboxing cannot
		// meet a null.
		if((Boolean)result)
		{
			try
			{
				ActionItem aitem = new ActionItem();
				switch (payType) {
					case 1:
						// 手机支付宝
						PayChecker chk = new PayChecker();
						// When PayChecker accepts, the wait dialog is dismissed and replaced by a
						// choosepay dialog built by ImageUrls.showDialog.
						if (chk.pay(WeShopPayActivity.getPayResponse(activity).content, WeShopPayActivity.getHandler(activity), 1, activity))
						{
							activity.dismissWaitDialog();
							WeShopPayActivity.setWaitDialog(activity, ImageUrls.showDialog(activity, null, activity.getString(R.string.choosepay), false));
						}
						break;
					case 2:
						// 自旺财
						activity.dismissWaitDialog();
						String OpIDs = WeShopPayActivity.getPayResponse(activity).content;
						// A non-zero return from startPay opens a dialog asking whether the
						// payment finished; the answer goes to ConfirmClickListener or
						// CancelClickListener.
						if (PayQueryUtil.startPay(activity, null,null, OpIDs, "00") != 0)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setIcon(R.drawable.icon)
									.setTitle(R.string.pleasewait)
									.setMessage(R.string.payresultquestion)
									.setPositiveButton(R.string.ok, new ConfirmClickListener(this))
									.setNegativeButton(R.string.no, new CancelClickListener(this));
							AlertDialog ex = builder.create();
							ex.show();
						}
						break;
					case 3:
						// 网银支付
						activity.dismissWaitDialog();
						aitem.type = 10;
						aitem.actionParam = WeShopPayActivity.getPayResponse(activity).content;
						// The paying flag is set before routing, so it is already true when the
						// type 10 action runs.
						WeShopPayActivity.setPaying(activity, true);
						
						ActionRouter.route(context, aitem,null); 
						
						break;
					case 4:
						// 通拉通
						activity.dismissWaitDialog();
						aitem.type = 10;
						aitem.actionParam = WeShopPayActivity.getPayResponse(activity).content;
						WeShopPayActivity.setPaying(activity, true);
						
						ActionRouter.route(context, aitem,null); 
						
						break;
					case 5:
						// 银联
						activity.dismissWaitDialog();
						if (WeShopPayActivity.getPayResponse(activity).content != null)
						{
							// Content is split on '|' with limit -1 so trailing empty fields are
							// kept; "a|b||" gives four parts with a[2] empty, which shows
							// order_recorded instead of starting Initialize.
							String[] a = WeShopPayActivity.getPayResponse(activity).content.split("\\|", -1);
							if(a[2].equals("")||a[2]==null)
							{
								Toast.makeText(activity, activity.getResources().getString(R.string.order_recorded), Toast.LENGTH_LONG).show();
							}
							else
							{
								Intent intent=new Intent(activity,Initialize.class);
		                        intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).content);
		                        intent.putExtra("istest", "0");
		                        // Request code 0; the outcome comes back through the activity's
		                        // onActivityResult.
		                        activity.startActivityForResult(intent, 0);
							}
						}
						else
							Toast.makeText(activity, activity.getResources().getString(R.string.getpayordererror), Toast.LENGTH_LONG).show();
						break;
				}
			}
			catch(Exception ex)
			{
				// Any exception in the handoff, such as a reply with fewer than three '|' fields
				// in case 5, shows reqorderfailed.
				Toast.makeText(activity, R.string.reqorderfailed, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}
	
	private Boolean requestPayOrder() {
		try
		{
			WeShopPayActivity thisObj=activity;
			Context tmpCtx=context;
			int type=payType;
			long tmpTid=tid;
			String btids=tids;
			
			String host = AppConfig.getServerUrl(tmpCtx, "");
			// For example, host + "/weshop/order/WsOrderPay." + suffix + "?TID=12&TIDs=" + tids +
			// "&PayType=3", followed by the common params.
			String ajUrl = host + "/weshop/order/WsOrderPay." + AppConfig.pageSuffix + "?TID=" + tmpTid + "&TIDs=" + btids + "&PayType=" + type + AppConfig.getCommonParams(tmpCtx);
            WeShopPayActivity.setPayResponse(thisObj, new PayResponse(HttpUtil.request(tmpCtx, ajUrl, 0, true, false)));
            // The status is read back from the activity; any exception in the request or in
            // parsing is printed and the method returns false.
            if(WeShopPayActivity.getPayResponse(activity).status.success){
    			return true;
    		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return false;
	}
	
	public PayTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType) {
		super();
		this.activity=activity;
		this.tid=tid;
		this.tids=tids;
		this.context=context;
		this.payType=payType;
	}
}
