/*
 * Runs on the pay activity's handler after a confirmed payment. It dismisses the check dialog,
 * sets result code 1 and finishes. Then it opens BaseActivity with "buyok" true, the seller's user
 * id, an ActionItem of type 200003 and the stored result code, using request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.WeShopPayActivity;

final class PayCompleteRunnable implements Runnable {
	private PayCheckRunnable parent;

	PayCompleteRunnable(PayCheckRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// The dialog passed from PayCheckDialogListener is dismissed first, before the activity
		// finishes.
		parent.dialog.dismiss();
		parent.listener.activity.setResult(1);
		parent.listener.activity.finish();

		Intent payCheckIntent = new Intent(parent.listener.activity.getBaseContext(), BaseActivity.class);

		ActionItem actItem = new ActionItem();
		actItem.type = 200003;
		payCheckIntent.putExtra("buyok", true);
		payCheckIntent.putExtra("toUID", WeShopPayActivity.getUserId(parent.listener.activity));
		payCheckIntent.putExtra("ActionItem", actItem);
		payCheckIntent.putExtra("ResultCode", parent.listener.resultCode);

		parent.listener.activity.startActivityForResult(payCheckIntent, 60234);
	}
}
