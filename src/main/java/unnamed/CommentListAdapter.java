/*
 * Binds each CommentItem of the comments list to a row of the comment list screen, reusing rows
 * through a CommentItemHolder stored as the view tag. The row layout depends on the list view's
 * action type: type 222 shows the approve container with a count, and other types show the reply
 * thumbnail. Every bind attaches fresh click listeners for reply, approve, praise and avatar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 此类继承自列表适配器，用于显示商户的评论列表。
 */
public final class CommentListAdapter extends BaseListAdapter {
    final WeShopCommentListView listView;
    BaseActivity activity;
    /**
     * This is the same list object passed to the base adapter, and count and items are read from
     * it directly. Code that adds or removes entries then calls notifyDataSetChanged on this
     * adapter.
     */
    ArrayList comments;
    /**
     * Avatar edge in pixels, derived from 40 dp. It is passed as both width and height to the
     * image URL and to the loader.
     */
    private int avatarSize;
    private LayoutInflater inflater;

    public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, ItemProvider itemProvider, ArrayList comments) {
        super(activity, itemProvider, comments);
        this.listView = listView;
        this.activity = activity;
        // The inflater and the pixel size are computed once per adapter rather than once per row.
        this.inflater = LayoutInflater.from(activity);
        this.comments = comments;
        this.avatarSize = DensityUtil.dip2px(activity, 40.0f);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.comments.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids shift when entries are removed or inserted.
        return i;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        CommentItem commentItem = (CommentItem) this.comments.get(position);
        // Items that are null or have no avatar URL are not bound, and the passed convertView
        // comes back unchanged.
        if (commentItem == null || commentItem.avatarUrl == null) {
            return convertView;
        }
        CommentItemHolder holder;
        // A recycled row is reused only when it carries a holder tag. Otherwise the layout is
        // inflated, and its child views are looked up once and cached in the holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (CommentItemHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.weshop_comment_item, null);
            holder = new CommentItemHolder(this.listView);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_name);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.comment_item_badge);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_item_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_item_content);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.comment_item_thumbnail);
            holder.praiseView = (TextView) convertView.findViewById(R.id.comment_item_praise);
            holder.photoGrid = (LayoutImageView) convertView.findViewById(R.id.comment_item_photosGrid);
            holder.replyView = (TextView) convertView.findViewById(R.id.comment_item_replyCount);
            holder.replyContainer = (LinearLayout) convertView.findViewById(R.id.comment_item_reply_container);
            convertView.setTag(holder);
        }
        // Type 222 swaps the thumbnail for the approve container and writes the label plus the
        // count. For example, count 3 gives the label, a space and 3.
        if (WeShopCommentListView.getActionItem(this.listView).type == 222) {
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.thumbnailView.setVisibility(View.GONE);
            holder.replyView.setText(this.activity.getResources().getString(R.string.comment_approve_label) + " " + commentItem.replyCount);
        } else {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            holder.replyContainer.setVisibility(View.GONE);
        }
        //添加评论图片
        if (commentItem.images == null || commentItem.images.size() <= 0) {
            holder.photoGrid.setVisibility(View.GONE);
        } else {
            holder.photoGrid.setVisibility(View.VISIBLE);
            holder.photoGrid.setImageResource(this.activity, commentItem.images);
        }
        //添加评论用户头像
        if (!commentItem.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);
            // The image URL is requested at the avatar size in both dimensions, and the activity's
            // default image shows until it loads.
            this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, commentItem.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        //添加用户名
        if (!commentItem.userName.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(commentItem.userName);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        //按状态显示标记图标
        if (commentItem.badgeType != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            // Badge type 1 uses R.drawable.v, and any other nonzero value falls to R.drawable.vip.
            if (commentItem.badgeType == 1) {
                holder.badgeView.setImageResource(R.drawable.v);
            } else {
                holder.badgeView.setImageResource(R.drawable.vip);
            }
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        //添加评论时间
        if (!commentItem.subtitle.equals("")) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(commentItem.subtitle);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        //添加评论内容
        if (!commentItem.content.equals("")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(commentItem.content);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
        // Only replyable comments show the praise view. Its CommentApproveListener carries the row
        // position that the fade-out later uses to find the row.
        if (commentItem.replyable) {
            holder.praiseView.setVisibility(View.VISIBLE);
            holder.praiseView.setOnClickListener(new CommentApproveListener(this, commentItem, position));
        } else {
            holder.praiseView.setVisibility(View.GONE);
        }
        //添加评论回复事件
        holder.thumbnailView.setOnClickListener(new CommentReplyClickListener(this, commentItem, position));
        //添加评论点赞事件
        holder.replyContainer.setOnClickListener(new CommentApproveClickListener(this, commentItem, holder));
        //当点击评论用户头像
        holder.avatarView.setOnClickListener(new CommentUserClickListener(this, commentItem));
        return convertView;
    }
}
