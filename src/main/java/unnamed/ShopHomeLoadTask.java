/*
 * Loads a shop home page from the server in an AsyncTask. It then either launches BaseActivity
 * with the result or embeds a WeShopShopHomeView in a container. The loading dialog opens in the
 * constructor and closes in onPostExecute, which runs after doInBackground fills the result field.
 * launchMode decides the outcome: 0 starts the activity, 1 starts it for a result, and negative
 * values embed the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutRelative;
import cn.zhui.client3493016.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	// 路由链接地址
	private ActionItem actionItem;

	// 当前上下文
	private Context context;

	// 加载对话框
	private LoadingDialog progressDialog;

	// 跳转意图
	private Intent intent;

	// 0：startActivity，1：startActivityForResult，负数：嵌入容器显示
	private int launchMode;

	/**
	 * Passed through to the launched activity as the InnerItem extra.
	 */
	private InnerItem innerItem;

	// 容器
	private LayoutRelative container;

	/**
	 * Applied to the embedded view, so it is used only when launchMode is negative.
	 */
	private LayoutParams layoutParams;

	/**
	 * Set by the background request and read in onPostExecute; it stays null when the request
	 * throws.
	 */
	private ShopHomeResult result;

	/**
	 * @param context
	 * @param actionItem
	 *            路由链接地址
	 */
	public ShopHomeLoadTask(Context context, ActionItem actionItem,
			int launchMode, InnerItem item, LayoutRelative container,
			LayoutParams layoutParams) {
		super();
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		innerItem = item;
		this.container = container;
		this.layoutParams = layoutParams;

		progressDialog = LoadingDialog.create(context);
		progressDialog.show();

	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return loadShopHome();
	}

	private ShopHomeResult loadShopHome() {
		try {
			Context ctx = context;
			String params = actionItem.actionParam;
			String url = AppConfig.getServerUrl(ctx, "");
			// The action's parameters follow "?" unchanged, then the common params, on the wsindex
			// page.
			url += "/weshop/shop/wsindex." + AppConfig.pageSuffix + "?" + params
					+ AppConfig.getCommonParams(ctx);
			result = new ShopHomeResult(HttpUtil.request(ctx, url, 0,
					true, false));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result means the request failed, and a generic failure message is shown; a result
		// whose status fails shows the server's message.
		if (this.result != null) {
			if (this.result.status.success) {
				if (launchMode >= 0) {

					this.intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY, so
					// it does not stay in the back stack once the user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
					shopHomeView.setLayoutParams(layoutParams);
					shopHomeView.setData((BaseActivity) context, actionItem,
							this.result);
					container.addView(shopHomeView);
				}
			} else {
				ActionRouter.showMessage((Activity) context, this.result.status.message,
						this.result.status);
			}
		} else {
			ActionRouter.showMessage((Activity) context,
					context.getString(R.string.ProcessFailedError), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

}
