/*
 * Caches one row's subviews so a reused row needs no findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.view.MListView;

public final class ListItemViewHolder {
	 ImageView icon;
	 TextView title;
	 TextView badge;
	 TextView summary;
	 TextView count;
	 ImageView arrow;
	 TextView note;

	 ListItemViewHolder(MListView listView) {
	 }
}
