package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeiboDetailPageView;

/**
 * Switches the list to comments: recolors the tabs, builds the comment adapter once, then stores
 * tab mode 2.
 */
final class CommentTabSwitchTask
	implements Runnable
{
	private CommentTabListener listener;

	CommentTabSwitchTask(CommentTabListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		WeiboDetailPageView.getCommentTab(listener.handler.pageView).setTextColor(listener.handler.pageView.getResources().getColor(R.color.gray));

		WeiboDetailPageView.getRepostTab(listener.handler.pageView).setTextColor(listener.handler.pageView.getResources().getColor(R.color.dark_gray));

		// After its first creation, the adapter is only reattached. A missing or empty comment
		// page leaves the list's current adapter in place.
		if (WeiboDetailPageView.getCommentAdapter(listener.handler.pageView) == null)
		{
			if (listener.handler.detail.commentPage != null && listener.handler.detail.commentPage.items.size() > 0)
			{
				WeiboDetailPageView.setCommentAdapter(listener.handler.pageView, new WeiboDetailAdapter(listener.handler.pageView, listener.handler.activity, listener.handler.detail.commentPage.items));

				if (listener.handler.detail.commentPage.moreAction != null)
				{
					WeiboDetailPageView.getCommentAdapter(listener.handler.pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(listener.handler.pageView).getString(R.string.more_replies)));

					WeiboDetailPageView.setMoreAction(listener.handler.pageView, listener.handler.detail.commentPage.moreAction);
				}

				WeiboDetailPageView.getListView(listener.handler.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.handler.pageView));
			}
		}
		else
		{
			WeiboDetailPageView.getListView(listener.handler.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.handler.pageView));
		}

		// The dismiss and the mode change happen on every path, including when no adapter was set.
		WeiboDetailPageView.getProgressDialog(listener.handler.pageView).dismiss();

		WeiboDetailPageView.setTabMode(listener.handler.pageView, (byte)2);
	}
}
