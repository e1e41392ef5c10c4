/*
 * Caches the child views of one text entry in a friend-activity list; its package-private fields
 * are filled in by the caller, and the constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopFriendDynamicView;

public final class FriendDynamicTextViewHolder {
	
	RoundImageView avatar;
    TextView date;
	LinearLayout panelA;
	LinearLayout panelB;
	ImageView icon;
	TextView extraText;
	TextView name;
	TextView summary;
	TextView title;
	
	FriendDynamicTextViewHolder(WeShopFriendDynamicView view) {}
	
}
