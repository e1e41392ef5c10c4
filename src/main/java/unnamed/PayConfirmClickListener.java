/*
 * Handles the RETURN choice of the cancel dialog. It sets result code 1, opens BaseActivity with
 * "buyok" false, the user id and an ActionItem of type 200003, using request code 60234, then
 * finishes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.WeShopPayActivity;

final class PayConfirmClickListener implements DialogInterface.OnClickListener {
	private PayCancelDialogListener listener;

	PayConfirmClickListener(PayCancelDialogListener parent) {
		listener = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(1);

		Intent payOK = new Intent(listener.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem actItem = new ActionItem();
		actItem.type = 200003;
		// Unlike the paid paths, this intent carries "buyok" false and no "ResultCode" extra.
		payOK.putExtra("buyok", false);
		payOK.putExtra("toUID", WeShopPayActivity.getUserId(listener.activity));
		payOK.putExtra("ActionItem", actItem);
		listener.activity.startActivityForResult(payOK, 60234);

		listener.activity.finish();
	}
}
