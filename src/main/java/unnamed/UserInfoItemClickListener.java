package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

/**
 * This class is the click listener for item in user info page
 * 
 */
public final class UserInfoItemClickListener implements
		View.OnClickListener {
	private WeShopUserInfoView view;
	private int actionType;

	/**
	 * This is the only constructor
	 * 
	 * @param view
	 *            This is a reference to parent object
	 * @param actionType
	 *            This is action type
	 */
	public UserInfoItemClickListener(WeShopUserInfoView view,
			int actionType) {
		this.view = view;
		this.actionType = actionType;
	}

	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = actionType;
		// The action type is stored as the mode before routing. UserInfoActivityResultListener
		// uses it to pick what to reload, such as the info refresh for 200009.
		WeShopUserInfoView.setMode(view, actionItem.type);
		ActionRouter.route(WeShopUserInfoView.getActivity(view), actionItem, null);
	}

}
