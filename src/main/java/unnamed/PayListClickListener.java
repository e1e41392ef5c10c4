/*
 * Starts a PayRequestTask for the tapped row, passing the activity's actionItem and the row's
 * logoIndex as pay type. Type 1 runs only after a passing network check and shows no wait dialog.
 * Type 2 first shows a wait dialog stored on the activity. Any other index is ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3493016.PaylistActivity;
import cn.zhui.client3493016.R;

final class PayListClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position;
	
	PayListClickListener(PayListAdapter self, int index) {
		super();
		this.adapter=self;
		this.position=index;
	}

	@Override
	public final void onClick(View arg0) {
		switch (((PayListItem)adapter.items.get(position)).logoIndex) {
			case 1:
				// 手机支付宝
				NetworkChecker chker=new NetworkChecker(adapter.activity);
				if (chker.check()){
					PayRequestTask prq=new PayRequestTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayListItem)adapter.items.get(position)).logoIndex);
					prq.execute();
				}
				break;
			case 2:
				// 自旺财
				PaylistActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.choosepay)));
				PayRequestTask prq=new PayRequestTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayListItem)adapter.items.get(position)).logoIndex);
				prq.execute();
				break;
		}
	}
}
