/*
 * Starts a payment for the tapped row, chosen by logoIndex. Each branch builds a PayTask from the
 * activity's tids and tid, with the index as pay type. Types 2 to 4 first show a wait dialog,
 * stored on the activity so PayTask can dismiss it. Type 1 runs only when the network check passes
 * and shows no dialog. Type 5 needs the plugin: if it is installed the payment proceeds, otherwise
 * the user is asked to download it. Unknown indexes do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;
	
	PayItemClickListener(PayItemAdapter self, int index) {
		super();
		this.adapter=self;
		this.position=index;
	}

	@Override
	public final void onClick(View arg0) {
		switch (((PayItem)adapter.items.get(position)).logoIndex) {
			case 1:
				// 手机支付宝
				NetworkChecker chker=new NetworkChecker(adapter.activity);
				// When the check fails, nothing is started and no dialog is shown.
				if (chker.check()){
					PayTask prq=new PayTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).logoIndex);
					prq.execute();
				}
				break;
			case 2:
				// 自旺财
				WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.choosepay)));
				PayTask prq=new PayTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).logoIndex);
				prq.execute();
				break;
			case 3:
				// 网银支付
				WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.smspayprogress)));
				PayTask spr=new PayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).logoIndex);
				spr.execute();
				break;
			case 4:
				// 通拉通
				WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.smspayprogress)));
				PayTask pr=new PayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).logoIndex);
				pr.execute();
				break;
			case 5:
				// 银联
				WeShopPayActivity.setWaitDialog(adapter.activity,WeShopPayActivity.createWaitDialog(adapter.activity, adapter.activity,adapter.activity.getString(R.string.plugindownloading)));
				if (WeShopPayActivity.isPluginInstalled(adapter.activity)) {
					// 下载插件成功，请求支付
					WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.choosepay)));
					// Reuses the prq variable declared in case 2, since all switch cases share one
					// scope.
					prq=new PayTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).logoIndex);
					prq.execute();
				} else
					adapter.activity.showPluginDownload();
				break;
		}
	}
}
