/*
 * Feeds the comment list on the detail page. Each position maps to a CommentItem. getView inflates
 * a row once, caches its child views in a CommentViewHolder through the row tag, then shows or
 * hides each part according to whether the item carries that data. The adapter's items list and
 * detailPage are read back by the per-row click listeners and by the delete fade-out chain to act
 * on the clicked comment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {

    /**
     * Package-private so that the fade-out listener can remove a deleted comment and
     * ReplyClickListener can read ids back by position; elements are cast to CommentItem in
     * getView.
     */
    ArrayList items;
	final WeShopDetailPageView detailPage;
	private int iconSize;
    private LayoutInflater inflater;

	public CommentListAdapter2(WeShopDetailPageView detailPage, ArrayList comments) {
		this.detailPage = detailPage;
		items = comments;
		// 40 dp converted to pixels, used as both the width and the height of the avatar request
		// and its placeholder.
		iconSize = DensityUtil.dip2px(WeShopDetailPageView.getActivity(detailPage), 40.0F);
    	inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailPage));
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A null item leaves the row untouched, so when there is no recycled view the method returns
	 * null.
	 */
	public final View getView(int position, View contentView, ViewGroup group) {
		final CommentItem item = (CommentItem) items.get(position);
		if (item != null) {
			CommentViewHolder holder;
			// A fresh row gets its holder built and stored in the tag once, so later recycles of
			// the same row skip every findViewById.
			if (contentView == null) {
				contentView = inflater.inflate(R.layout.list_item_comment, null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView) contentView.findViewById(R.id.item_comment_avatar);
				holder.name = (TextView) contentView.findViewById(R.id.item_comment_username);
				holder.badge = (ImageView) contentView.findViewById(R.id.item_comment_badge);
				holder.subtitle = (TextView) contentView.findViewById(R.id.item_comment_subtitle);
				holder.content = (TextView) contentView.findViewById(R.id.item_comment_content);
				holder.replyButton = (ImageView) contentView.findViewById(R.id.item_comment_reply);
				holder.deleteButton = (TextView) contentView.findViewById(R.id.item_comment_delete);
				holder.images = (LayoutImageView) contentView.findViewById(R.id.item_comment_images);
				contentView.setTag(holder);
			}
			else {
				holder = (CommentViewHolder) contentView.getTag();
			}

			// Rows are recycled, so every branch sets visibility explicitly; otherwise a row would
			// keep the previous item's images, avatar, badge or delete button.
			if (item.images == null || item.images.size() <= 0) {
				holder.images.setVisibility(View.GONE);
			}
			else {
				holder.images.setVisibility(View.VISIBLE);
				holder.images.setImageResource(WeShopDetailPageView.getActivity(detailPage), item.images);
			}

			// An empty URL hides the avatar; otherwise the image is requested at iconSize square,
			// with the activity's defaultImage as placeholder.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(detailPage).imageLoader.loadImageWithPlaceholder(WeShopDetailPageView.getActivity(detailPage), ImageUrls.getImageUrl(WeShopDetailPageView.getActivity(detailPage), item.avatarUrl, iconSize, iconSize),
						holder.avatar, WeShopDetailPageView.getActivity(detailPage).defaultImage, iconSize, iconSize, null, 0);
			}
			else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.userName.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(item.userName);
			}
			else {
				holder.name.setVisibility(View.GONE);
			}

			// 0 hides the badge, 1 shows drawable v, and any other value shows drawable vip.
			if (item.badgeType != 0) {
				holder.badge.setVisibility(View.VISIBLE);
				if (item.badgeType == 1) {
					holder.badge.setImageResource(R.drawable.v);
				}
				else {
					holder.badge.setImageResource(R.drawable.vip);
				}
			}
			else {
				holder.badge.setVisibility(View.GONE);
			}

			if (!item.subtitle.equals("")) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(item.subtitle);
			}
			else {
				holder.subtitle.setVisibility(View.GONE);
			}

			if (!item.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			}
			else {
				holder.content.setVisibility(View.GONE);
			}

			if (item.deletable) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			else {
				holder.deleteButton.setVisibility(View.GONE);
			}			
			
			// The listeners are rebuilt on each bind so they capture this item and position, not
			// those of whatever the row showed before.
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		}
		return contentView;
	}

}
