/*
 * Runs on the page's handler after a ReviewTabListener click and switches the detail list to
 * reposts. It colours the repost tab gray and the comment tab dark_gray, then builds the repost
 * adapter or reuses the stored one. Last, it dismisses the progress dialog and records tab mode 1.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeiboDetailPageView;

final class ReviewTabSwitchTask
	implements Runnable
{
	private ReviewTabListener listener;

	ReviewTabSwitchTask(ReviewTabListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		WeiboDetailPageView.getRepostTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.gray));

		WeiboDetailPageView.getCommentTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.dark_gray));

		// The repost adapter is cached on the page view (DetailBinder may already have set it), so
		// only the first switch builds it.
		if (WeiboDetailPageView.getRepostAdapter(listener.binder.pageView) == null)
		{
			// If the repost page is null or empty, no adapter is built and the list keeps its
			// current adapter, but the tab mode still becomes 1.
			if (listener.binder.detail.repostPage != null && listener.binder.detail.repostPage.items.size() > 0)
			{
				WeiboDetailPageView.setRepostAdapter(listener.binder.pageView, new WeiboDetailAdapter(listener.binder.pageView, listener.binder.activity, listener.binder.detail.repostPage.items));

				// A more-action adds a trailing section title row and stores the action on the
				// page view.
				if (listener.binder.detail.repostPage.moreAction != null)
				{
					WeiboDetailPageView.getRepostAdapter(listener.binder.pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(listener.binder.pageView).getString(R.string.more_replies)));

					WeiboDetailPageView.setMoreAction(listener.binder.pageView, listener.binder.detail.repostPage.moreAction);
				}

				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.binder.pageView));
			}
		}
		else
		{
			WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.binder.pageView));
		}

		WeiboDetailPageView.getProgressDialog(listener.binder.pageView).dismiss();

		WeiboDetailPageView.setTabMode(listener.binder.pageView, (byte)1);
	}
}
