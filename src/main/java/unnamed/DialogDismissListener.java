package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3493016.MyCouponActivity;

/**
 * A click listener that only dismisses the dialog it was built with, for a cancel or close button.
 */
public final class DialogDismissListener implements
		View.OnClickListener {
	private Dialog dialog;

	public DialogDismissListener(MyCouponActivity paramMyCouponActivity,
			Dialog paramDialog) {
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
