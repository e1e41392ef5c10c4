/*
 * Holds the widgets of a two-cell list row: for each cell a layout, an image, a title text and a
 * count text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder {
	LinearLayout firstRow;
	LinearLayout secondRow;
	ImageView firstImage;
	ImageView secondImage;
	TextView titleA;
	TextView titleB;
	TextView countA;
	TextView countB;
	
	/**
	 * The view argument is ignored, and every field stays null until it is assigned.
	 */
	PersonalCenterItemHolder(WeShopPersonalCenterView outer) {}
}
