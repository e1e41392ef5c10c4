/*
 * Click handler that opens OptionListActivity from the user info view's activity for a result with
 * request code 60234. The intent is flagged as extended and as launched from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener implements View.OnClickListener{
	private WeShopUserInfoView userInfoView;
	public UserInfoOptionsClickListener(WeShopUserInfoView view)
	{
		userInfoView=view;
	}
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(WeShopUserInfoView.getActivity(userInfoView),OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is set only for "1" (true) or "0" (false); any other value leaves the extra
		// out. A null value from getHideAccount would throw here.
		if(WeShopUserInfoView.getHideAccount(userInfoView).equals("1"))intent.putExtra("HideAccount", true);
		else
			if(WeShopUserInfoView.getHideAccount(userInfoView).equals("0"))intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent,60234);
	}

}
