/*
 * Handles the confirm button of the redeem dialog. Non-empty input is sent to the activity's
 * coupon draw, and the dialog is closed whether or not anything was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponRedeemClickListener implements
		View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponRedeemClickListener(MyCouponActivity paramMyCouponActivity,
			EditText paramEditText, Dialog paramDialog) {
		this.activity = paramMyCouponActivity;
		this.input = paramEditText;
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView) {
		if ((this.input.getText().length() > 0)
				&& (!this.input.getText().equals(""))) {
			// The text is passed exactly as typed, including any spaces.
			MyCouponActivity.drawCoupon(this.activity, this.input
					.getText().toString());
		}
		this.dialog.dismiss();
	}
}
