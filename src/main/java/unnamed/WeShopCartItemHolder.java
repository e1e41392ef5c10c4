/*
 * Keeps the views of one cart row, two images, seven labels and two layouts, so a bound row can be
 * refilled without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopCartView;

public final class WeShopCartItemHolder {
	ImageView icon;
	ImageView image;
	TextView nameText;
	TextView specText;
	TextView priceText;
	TextView timeText;
	TextView countText;
	TextView idText;
	TextView groupNameText;
	LinearLayout infoLayout;
	LinearLayout checkLayout;

	WeShopCartItemHolder(WeShopCartView cartView) {}
}
