package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopCartView;

/**
 * Holds the views of one cart row. The constructor ignores its argument and fills no field.
 */
public final class WeShopCartItemHolder {
	ImageView icon;
	ImageView logo;
	TextView nameText;
	TextView addressText;
	TextView distanceText;
	TextView timeText;
	TextView priceText;
	TextView badgeText;
	TextView stockText;
	LinearLayout shopLayout;
	LinearLayout priceLayout;

	WeShopCartItemHolder(WeShopCartView cartView) {}
}
