/*
 * Runs on the page's handler after a CommentTabListener click and switches the detail list to
 * comments. It colours the comment tab gray and the repost tab dark_gray, then builds the comment
 * adapter or reuses the stored one. Last, it dismisses the progress dialog and records tab mode 2.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeiboDetailPageView;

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
		WeiboDetailPageView.getCommentTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.gray));

		WeiboDetailPageView.getRepostTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.dark_gray));

		// The comment adapter is cached on the page view, so only the first switch builds it and
		// later switches just reattach it.
		if (WeiboDetailPageView.getCommentAdapter(listener.binder.pageView) == null)
		{
			// If the comment page is null or empty, no adapter is built and the list keeps its
			// current adapter, but the tab mode still becomes 2.
			if (listener.binder.detail.commentPage != null && listener.binder.detail.commentPage.items.size() > 0)
			{
				WeiboDetailPageView.setCommentAdapter(listener.binder.pageView, new WeiboDetailAdapter(listener.binder.pageView, listener.binder.activity, listener.binder.detail.commentPage.items));

				// A more-action adds a trailing section title row and stores the action on the
				// page view.
				if (listener.binder.detail.commentPage.moreAction != null)
				{
					WeiboDetailPageView.getCommentAdapter(listener.binder.pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(listener.binder.pageView).getString(R.string.more_replies)));

					WeiboDetailPageView.setMoreAction(listener.binder.pageView, listener.binder.detail.commentPage.moreAction);
				}

				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.binder.pageView));
			}
		}
		else
		{
			WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.binder.pageView));
		}

		WeiboDetailPageView.getProgressDialog(listener.binder.pageView).dismiss();

		WeiboDetailPageView.setTabMode(listener.binder.pageView, (byte)2);
	}
}
