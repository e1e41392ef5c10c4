/*
 * Caches the views of one order row so that a recycled row can be rebound without looking its
 * views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleView;
	ImageView imageView;
	TextView priceView;
	TextView subtitleView;
	TextView countView;
	TextView totalView;
	TextView option1View;
	TextView option2View;
	OrderItemViewHolder(WeShopMyOrderView orderView){}
}
