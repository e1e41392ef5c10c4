/*
 * Click handler that puts the user info view into mode 241. It then routes an action item of type
 * 241, with no parameter, through ActionRouter from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class UserInfoRefreshClickListener implements View.OnClickListener{
	private WeShopUserInfoView userInfoView;
	public UserInfoRefreshClickListener(WeShopUserInfoView view){
		userInfoView=view;
	}
	@Override
	public final void onClick(View v) {
		ActionItem request=new ActionItem();
		request.type=241;
		WeShopUserInfoView.setMode(userInfoView, 241);
		ActionRouter.route(WeShopUserInfoView.getActivity(userInfoView),request,null);	
	}

}
