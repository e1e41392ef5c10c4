/*
 * Asks for confirmation before leaving payment. Choosing RETURN runs PayConfirmClickListener;
 * CANCEL has no listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

public final class PayCancelDialogListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayCancelDialogListener(WeShopPayActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity).setIcon(
				R.drawable.ic_launcher)
				.setTitle(R.string.ACTION_WARNING)
				.setMessage(R.string.ALPAY_CANCLE_FROM_CLIENT_DESC)
				.setPositiveButton(R.string.RETURN,
						new PayConfirmClickListener(this))
						.setNegativeButton(R.string.CANCEL, null).show();
	}
}
