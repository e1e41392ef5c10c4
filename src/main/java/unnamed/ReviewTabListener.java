/*
 * Click handler for the repost tab. Unless the tab mode is already 1, it shows the progress dialog
 * and asks the page's handler to run a ReviewTabSwitchTask after 500 ms.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeiboDetailPageView;

final class ReviewTabListener
	implements View.OnClickListener
{
	final DetailBinder binder;

	ReviewTabListener(DetailBinder binder)
	{
		this.binder = binder;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeiboDetailPageView.getTabMode(binder.pageView) == 1)
			return;

		WeiboDetailPageView.getProgressDialog(binder.pageView).show();

		WeiboDetailPageView.getHandler(binder.pageView).postDelayed(new ReviewTabSwitchTask(this), 500L);
	}
}
