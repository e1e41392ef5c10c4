/*
 * Holds a row's views in package fields set by callers; fields a given list does not use stay
 * null.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** A row's views, for the home grid (icon, title, badge) and the menu list (icon, label). */
final class ItemViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;
	TextView label;

	ItemViewHolder(BaseAdapter adapter) {
	}
}
