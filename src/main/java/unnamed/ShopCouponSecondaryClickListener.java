/*
 * Forwards a click on the secondary button of an extended shop coupon row to MyCouponActivity's
 * secondary handler, passing the couponId of the bound item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.MyCouponActivity;

final class ShopCouponSecondaryClickListener implements
View.OnClickListener {
	private CartSpec item;
	private CouponAdapter adapter;

	ShopCouponSecondaryClickListener(CouponAdapter ad, CartSpec item) {
		adapter = ad;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.handleSecondaryAction(adapter.activity, item.couponId);
	}
}
