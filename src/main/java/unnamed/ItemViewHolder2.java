/*
 * Package fields for a reply row's avatar, nick and content views, set after construction and read
 * directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a reply row of a post. */
final class ItemViewHolder2 {
	ImageView avatar;
	TextView nick;
	TextView content;

	ItemViewHolder2(WeiboDetailAdapter adapter) {
	}
}
