/*
 * Click listener that first closes the given dialog and then refreshes the coupon activity's list,
 * so the list reloads as soon as the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3493016.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;
	
	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View paramView) {
		dialog.dismiss();
		MyCouponActivity.refreshList(activity);
	}
}
