/*
 * Caches the eight views of a coupon_extend row, including its two button views, so that rebinding
 * a recycled row needs no new view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.MyCouponActivity;

public final class ExtendedCouponViewHolder {
	ImageView icon;
	TextView title;
	TextView info;
	TextView value;
	TextView note;
	TextView primaryButton;
	TextView secondaryButton;
	TextView discount;

	ExtendedCouponViewHolder(MyCouponActivity act) {

	}
}
