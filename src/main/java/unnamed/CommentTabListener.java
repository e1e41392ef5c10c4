/*
 * Click handler for the comment tab. Unless the tab mode is already 2, it shows the page's
 * progress dialog and asks the page's handler to run a CommentTabSwitchTask after 500 ms.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeiboDetailPageView;

final class CommentTabListener
	implements View.OnClickListener
{
	final DetailBinder binder;

	CommentTabListener(DetailBinder binder)
	{
		this.binder = binder;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeiboDetailPageView.getTabMode(binder.pageView)==2)
			return;

		WeiboDetailPageView.getProgressDialog(binder.pageView).show();

		WeiboDetailPageView.getHandler(binder.pageView).postDelayed(new CommentTabSwitchTask(this), 500L);
	}
}
