/*
 * On tap, sets the user info view to mode 232 and runs an HttpRequestTask for a type 232 action
 * with "FilterType=6". UserInfoActivityResultListener reloads the filter list when it sees mode
 * 232.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class UserInfoFilterClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public UserInfoFilterClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 232;
		WeShopUserInfoView.setMode(view, item.type);
		item.actionParam = "FilterType=6";
		new HttpRequestTask(WeShopUserInfoView.getActivity(view), item, 1, null,
				null, null).execute();
	}

}
