/*
 * Forwards a click on the primary button of an extended shop coupon row to MyCouponActivity,
 * passing the couponId of the item bound when the listener was made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.MyCouponActivity;

final class ShopCouponPrimaryClickListener implements
View.OnClickListener {
	private CartSpec item;
	private CouponAdapter adapter;

	ShopCouponPrimaryClickListener(CouponAdapter ad, CartSpec item) {
		adapter = ad;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.handlePrimaryAction(adapter.activity, item.couponId);
	}
}
