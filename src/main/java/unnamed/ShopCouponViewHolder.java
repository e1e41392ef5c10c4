/*
 * Caches the icon, title and info views of a coupon_item_open row, used for type 2 coupons with
 * couponId 0.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.MyCouponActivity;

public final class ShopCouponViewHolder {
	ImageView icon;
	TextView title;
	TextView info;

	ShopCouponViewHolder(MyCouponActivity act) {

	}
}
