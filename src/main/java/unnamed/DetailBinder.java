/*
 * Fills a detail page from a DetailResponse when run. It binds the author's avatar and nick, the
 * body text, either the item's own image or the forwarded item's block, the source and the two tab
 * labels. Then it fills the list for the stored tab mode and wires the comment, repost and share
 * buttons. The tab, image and share listeners keep this binder to reach its page view, response
 * and activity later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeiboDetailPageView;

public final class DetailBinder implements Runnable
{
	final WeiboDetailPageView pageView;
	final DetailResponse detail;
	final BaseActivity activity;

	public DetailBinder(WeiboDetailPageView pageView, DetailResponse detail, BaseActivity activity)
	{
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// A null response leaves the whole page untouched, buttons included.
		if (detail == null)
			return;

		// A null item skips the header and tab labels, but the list and buttons below are still
		// filled.
		if (detail.item != null)
		{
			DetailItem _item = detail.item;

			if (_item.user != null)
			{
				// With an empty avatar URL, no image is requested and no click handler is set; the
				// URL must be non-null because equals is called on it.
				if (!_item.user.avatarUrl.equals(""))
				{
					// 48 dp in pixels is used as both width and height, for the URL and for the
					// load.
					int _width = DensityUtil.dip2px(activity, 48f);

					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImageWithPlaceholder(activity,
																							ImageUrls.getImageUrl(activity, _item.user.avatarUrl, _width, _width),
																							WeiboDetailPageView.getAvatarView(pageView),
																							WeiboDetailPageView.getActivity(pageView).defaultImage,
																							_width,
																							_width,
																							null,
																							0);

					WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new AvatarClickListener(activity, _item));
				}

				if (!_item.user.nick.equals(""))
				{
					WeiboDetailPageView.getNickView(pageView).setText(_item.user.nick);

					WeiboDetailPageView.getNickView(pageView).setOnClickListener(new AvatarClickListener(activity, _item));
				}

				// Body text is only shown when the author is present, because this check sits
				// inside the user block.
				if (_item.contentParts != null && _item.contentParts.size() != 0)
					WeiboDetailPageView.showContent(pageView, _item.contentParts, WeiboDetailPageView.getContentView(pageView));
			}

			// The item's own image takes precedence, so the forwarded block stays hidden even when
			// the item also forwards another one.
			if (_item.image!=null && !_item.image.url.equals(""))
			{
				WeiboDetailPageView.getImageView(pageView).setVisibility(View.VISIBLE);
				WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.GONE);

				int _width = DensityUtil.dip2px(activity, 150f);

				WeiboDetailPageView.getActivity(pageView).imageLoader.loadImageWithPlaceholder(activity,
																						ImageUrls.getImageUrl(activity, _item.image.url, _width, _width),
																						WeiboDetailPageView.getImageView(pageView),
																						WeiboDetailPageView.getActivity(pageView).defaultImage,
																						_width,
																						_width,
																						null,
																						0);

				WeiboDetailPageView.getImageView(pageView).setOnClickListener(new ImageSourceClickListener(this, _item));
			}
			else if (_item.forwarded == null)
			{
				// The item has neither an image nor a forward, so both areas are hidden.
				WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.GONE);
				WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
			}
			else
			{
				// In the forward case only the forwarded block is shown, and its nick, content and
				// image are each shown or hidden on their own.
				WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.VISIBLE);
				WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);

				if (_item.forwarded != null)
				{
					DetailItem _preItem = _item.forwarded;

					if (!_preItem.user.nick.equals(""))
					{
						WeiboDetailPageView.getForwardNickView(pageView).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getForwardNickView(pageView).setText(_preItem.user.nick);

						WeiboDetailPageView.getForwardNickView(pageView).setOnClickListener(new AvatarClickListener(activity, _preItem));
					}
					else
					{
						WeiboDetailPageView.getForwardNickView(pageView).setVisibility(View.GONE);
					}

					if (_preItem.contentParts != null && _preItem.contentParts.size() != 0)
					{
						WeiboDetailPageView.getForwardContentView(pageView).setVisibility(View.VISIBLE);
						WeiboDetailPageView.showContent(pageView, _preItem.contentParts, WeiboDetailPageView.getForwardContentView(pageView));
					}
					else
					{
						WeiboDetailPageView.getForwardContentView(pageView).setVisibility(View.GONE);
					}

					if (_preItem.image != null && !_preItem.image.url.equals(""))
					{
						WeiboDetailPageView.getForwardImageView(pageView).setVisibility(View.VISIBLE);

						int	_width = DensityUtil.dip2px(activity, 150f);

						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImageWithPlaceholder(activity,
																								ImageUrls.getImageUrl(activity, _preItem.image.url, _width, _width),
																								WeiboDetailPageView.getForwardImageView(pageView),
																								WeiboDetailPageView.getActivity(pageView).defaultImage,
																								_width,
																								_width,
																								null,
																								0);

						WeiboDetailPageView.getForwardImageView(pageView).setOnClickListener(new ImageSourceClickListener2(this, _preItem));
					}
					else
					{
						WeiboDetailPageView.getForwardImageView(pageView).setVisibility(View.GONE);
					}

					// The count is appended right after the label string with nothing inserted, so
					// a count of 12 follows the label directly.
					WeiboDetailPageView.getForwardRepostCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.Repost) + _preItem.repostCount);

					WeiboDetailPageView.getForwardCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.Comment) + _preItem.commentCount);
				}
			}

			if (!_item.source.equals(""))
				WeiboDetailPageView.getSourceView(pageView).setText(_item.source);

			// Tab labels join the label, a colon and the count; 5 comments give the label followed
			// by ":5".
			WeiboDetailPageView.getCommentTab(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.Comment) + ":" + _item.commentCount);

			WeiboDetailPageView.getCommentTab(pageView).setOnClickListener(new CommentTabListener(this));

			// Only the repost tab's colour is set here; the switch tasks later recolour both tabs.
			WeiboDetailPageView.getRepostTab(pageView).setTextColor(pageView.getResources().getColor(R.color.gray));

			WeiboDetailPageView.getRepostTab(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.Repost) + ":" + _item.repostCount);

			WeiboDetailPageView.getRepostTab(pageView).setOnClickListener(new ReviewTabListener(this));
		}

		// The stored tab mode picks the list: 1 shows reposts, 2 shows comments, and any other
		// value leaves the list as it is.
		switch(WeiboDetailPageView.getTabMode(pageView))
		{
			case 1:
				if (detail.repostPage != null && detail.repostPage.items.size() > 0)
				{
					// The adapter is stored on the page view so that a later ReviewTabSwitchTask
					// reuses it instead of building another.
					WeiboDetailPageView.setRepostAdapter(pageView, new WeiboDetailAdapter(pageView, activity, detail.repostPage.items));

					if (detail.repostPage.moreAction != null)
					{
						// The title row is added after the real items, so it becomes the last row.
						// In WeiboDetailAdapter its click starts the page's load-more task on a
						// new thread.
						WeiboDetailPageView.getRepostAdapter(pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.more_replies)));
						WeiboDetailPageView.setMoreAction(pageView, detail.repostPage.moreAction);
					}

					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(pageView));

					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}

				break;

			case 2:
				// Same steps as mode 1, applied to the comment page.
				if (detail.commentPage != null && detail.commentPage.items.size() > 0)
				{
					WeiboDetailPageView.setCommentAdapter(pageView, new WeiboDetailAdapter(pageView, activity, detail.commentPage.items));

					if (detail.commentPage.moreAction != null)
					{
					  WeiboDetailPageView.getCommentAdapter(pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.more_replies)));

					  WeiboDetailPageView.setMoreAction(pageView, detail.commentPage.moreAction);
					}

					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));

					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}

				break;
		}

		// Each button gets a handler only when the response has the matching action; otherwise any
		// earlier handler stays.
		if (detail.commentAction != null)
			WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new TemplateItemClickListener(activity, detail.commentAction));

		if (detail.repostAction != null)
			WeiboDetailPageView.getRepostButton(pageView).setOnClickListener(new TemplateItemClickListener(activity, detail.repostAction));

		// The share handler reads this binder's response at click time, so the item and its
		// content parts must be non-null by then.
		WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new ShareClickListener3(this));
	}
}
