/*
 * Holds the name TextView of one CityListAdapter row; the constructor stores nothing.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
