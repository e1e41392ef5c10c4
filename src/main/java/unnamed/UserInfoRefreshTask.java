/*
 * Started by UserInfoActivityResultListener in mode 200009, this task fetches user info off the UI
 * thread. It posts UserInfoUpdateTask to the view's handler only on success; failures and
 * exceptions leave the page as it was.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopUserInfoView;

/**
 * This class reloads the user info in the background
 * 
 */
final class UserInfoRefreshTask implements Runnable {
	final UserInfoActivityResultListener listener;
	
	UserInfoRefreshTask(UserInfoActivityResultListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			UserInfoResponse response = ImageUrls.fetchUserInfo(WeShopUserInfoView
	                .getActivity(this.listener.view));
	        if (response.status.success)
	        {
	        	WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoUpdateTask(this, response));
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
