/*
 * Caches one comment row's child views for CommentListAdapter2, which stores it in the row tag;
 * the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.component.LayoutImageView;

final class CommentViewHolder {
	
	ImageView avatar;
	ImageView badge;
	TextView content;
	ImageView replyButton;
	TextView name;
	TextView subtitle;
	TextView deleteButton;
	LayoutImageView images;
	
	CommentViewHolder(CommentListAdapter2 adapter) {}
	
}
