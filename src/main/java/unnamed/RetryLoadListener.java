/*
 * Click handler for WeiboDetailAdapter's section title row: it shows the page's progress dialog
 * and runs the page's load-more task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeiboDetailPageView;

final class RetryLoadListener
	implements View.OnClickListener
{
	private WeiboDetailAdapter adapter;

	RetryLoadListener(WeiboDetailAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();

		new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.pageView)).start();
	}
}
