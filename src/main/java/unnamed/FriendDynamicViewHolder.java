/*
 * Caches the child views of one friend-activity entry that has an image strip and left and right
 * panels; the package-private fields are filled in by the caller, and the constructor keeps
 * nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
	
	RoundImageView avatar;
    LayoutImageView images;
	ImageView icon;

	LinearLayout leftPanel;
	LinearLayout rightPanel;
	
	TextView date;
	TextView name;
	TextView summary;
	TextView title;
	
	FriendDynamicViewHolder(WeShopFriendDynamicView view) {}
	
}
