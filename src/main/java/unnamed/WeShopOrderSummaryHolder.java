/*
 * Plain holder for the five text views of an order's summary line; its fields are set from
 * outside.
 */
package unnamed;

import android.widget.TextView;

/** The views of an order's summary line. */
final class WeShopOrderSummaryHolder {
	TextView first;
	TextView second;
	TextView third;
	TextView fourth;
	TextView fifth;

	WeShopOrderSummaryHolder(WeShopOrderAdapter adapter) {
	}
}
