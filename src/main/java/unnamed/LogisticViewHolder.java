/*
 * Holds a logistics row's label, time and content text views and its background layout, so reused
 * rows skip the findViewById calls; the view passed in is not kept.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopLogisticView;

public final class LogisticViewHolder {
	TextView statusView;
	TextView timeView;
	TextView contentView;
	RelativeLayout layout;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
