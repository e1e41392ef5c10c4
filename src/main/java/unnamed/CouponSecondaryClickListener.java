/*
 * Forwards a click on the secondary button of an extended coupon row to MyCouponActivity's
 * secondary handler, passing the couponId of the item bound when the listener was made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.MyCouponActivity;

final class CouponSecondaryClickListener implements
View.OnClickListener {
	private CouponAdapter adapter;
	private CartSpec item;

	CouponSecondaryClickListener(CouponAdapter ad, CartSpec item) {
		adapter = ad;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.handleSecondaryAction(adapter.activity, item.couponId);
	}
}
