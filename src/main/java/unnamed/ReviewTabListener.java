package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeiboDetailPageView;

/**
 * Ignored when the repost tab (mode 1) is already active.
 */
final class ReviewTabListener
	implements View.OnClickListener
{
	final DetailBinder handler;

	ReviewTabListener(DetailBinder handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeiboDetailPageView.getTabMode(handler.pageView) == 1)
			return;

		WeiboDetailPageView.getProgressDialog(handler.pageView).show();

		// The switch runs 500 ms later, after the progress dialog is up.
		WeiboDetailPageView.getHandler(handler.pageView).postDelayed(new ReviewTabSwitchTask(this), 500L);
	}
}
