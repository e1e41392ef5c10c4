package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeiboDetailPageView;

/**
 * Switches the list to reposts: recolors the tabs, builds the repost adapter once, then stores tab
 * mode 1.
 */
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
		WeiboDetailPageView.getRepostTab(listener.handler.pageView).setTextColor(listener.handler.pageView.getResources().getColor(R.color.gray));

		WeiboDetailPageView.getCommentTab(listener.handler.pageView).setTextColor(listener.handler.pageView.getResources().getColor(R.color.dark_gray));

		// After its first creation, the adapter is only reattached. A missing or empty repost page
		// leaves the list's current adapter in place.
		if (WeiboDetailPageView.getRepostAdapter(listener.handler.pageView) == null)
		{
			if (listener.handler.detail.repostPage != null && listener.handler.detail.repostPage.items.size() > 0)
			{
				WeiboDetailPageView.setRepostAdapter(listener.handler.pageView, new WeiboDetailAdapter(listener.handler.pageView, listener.handler.activity, listener.handler.detail.repostPage.items));

				if (listener.handler.detail.repostPage.moreAction != null)
				{
					WeiboDetailPageView.getRepostAdapter(listener.handler.pageView).items.add(new SectionTitleItem(WeiboDetailPageView.getActivity(listener.handler.pageView).getString(R.string.more_replies)));

					WeiboDetailPageView.setMoreAction(listener.handler.pageView, listener.handler.detail.repostPage.moreAction);
				}

				WeiboDetailPageView.getListView(listener.handler.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.handler.pageView));
			}
		}
		else
		{
			WeiboDetailPageView.getListView(listener.handler.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.handler.pageView));
		}

		// The dismiss and the mode change happen on every path, including when no adapter was set.
		WeiboDetailPageView.getProgressDialog(listener.handler.pageView).dismiss();

		WeiboDetailPageView.setTabMode(listener.handler.pageView, (byte)1);
	}
}
