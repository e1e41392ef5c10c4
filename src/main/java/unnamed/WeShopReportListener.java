/*
 * On click, builds an ActionItem with only its type set to 262 and executes a new
 * FriendDynamicLoadTask with it, the value 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopReportListener
	implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public WeShopReportListener(WeShopUserInfoView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();

		item.type = 262;

		new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view),
															item,
															1,
															null,
															null,
															null).execute();
	}
}
