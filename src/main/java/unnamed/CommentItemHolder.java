/*
 * Holder for the widgets of one comment row, with package-private fields that code in the same
 * package sets and reads directly. The constructor takes the list view but stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.view.WeShopCommentListView;

public final class CommentItemHolder {

    CommentItemHolder(WeShopCommentListView view) {
    }

    LinearLayout replyContainer;

    ImageView avatarView;

    ImageView badgeView;

    TextView nameView;

    TextView contentView;

    TextView praiseView;

    LayoutImageView photoGrid;

    TextView timeView;

    ImageView thumbnailView;

    TextView replyView;
}
