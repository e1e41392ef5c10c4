/*
 * Plain holder for the image and text views of one goods line, including its two action labels;
 * its fields are set from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods line of an order. */
final class WeShopOrderItemHolder {
	ImageView image;
	TextView tagView;
	TextView nameView;
	TextView subtitleView;
	TextView priceView;
	TextView quantityView;
	TextView actionA;
	TextView actionB;

	WeShopOrderItemHolder(WeShopOrderAdapter adapter) {
	}
}
