/*
 * Holds a row's title and icon views in package fields that callers set and read directly.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of an action row: its title and icon. */
final class ItemHolder {
	TextView title;
	ImageView icon;

	ItemHolder(BaseAdapter adapter) {
	}
}
