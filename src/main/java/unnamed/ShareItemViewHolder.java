/*
 * Holds a share row's icon and label views, which ShareGridAdapter fills and reuses.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.ShareActivity;

public final class ShareItemViewHolder {
	ImageView icon;
	TextView label;
	ShareItemViewHolder(ShareActivity shareActivity) {
		
	}
}
