/*
 * Caches the five views of a coupon_item row so that rebinding a recycled row needs no new view
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;
	TextView title;
	TextView info;
	TextView discount;
	TextView period;

	/**
	 * The activity argument is not stored.
	 */
	CouponViewHolder(MyCouponActivity act) {
		
	}
}
