package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeiboDetailPageView;

final class CommentTabListener
	implements View.OnClickListener
{
	final DetailBinder handler;

	CommentTabListener(DetailBinder handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(View v)
	{
		// Ignored when the comment tab (mode 2) is already active.
		if (WeiboDetailPageView.getTabMode(handler.pageView)==2)
			return;

		WeiboDetailPageView.getProgressDialog(handler.pageView).show();

		// The switch runs 500 ms later, after the progress dialog is up.
		WeiboDetailPageView.getHandler(handler.pageView).postDelayed(new CommentTabSwitchTask(this), 500L);
	}
}
