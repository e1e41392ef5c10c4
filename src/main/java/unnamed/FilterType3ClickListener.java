/*
 * Click handler for a filter button: it puts the user info view into mode 232, then sends an HTTP
 * request task carrying the action parameter FilterType=3 from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	public FilterType3ClickListener(WeShopUserInfoView view){
		userInfoView=view;
	}
	@Override
	public final void onClick(View v) {
		ActionItem item=new ActionItem();
		item.type=232;
		// The view's mode is set before the task is created, so it already reads 232 when the
		// request starts.
		WeShopUserInfoView.setMode(userInfoView, 232);
		item.actionParam="FilterType=3";
		new HttpRequestTask(WeShopUserInfoView.getActivity(userInfoView),item,1,null,null,null).execute();
	}

}
