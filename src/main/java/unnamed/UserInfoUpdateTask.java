/*
 * Runs on the user info view's handler after a successful refresh, storing the fetched user info
 * and then rendering the main shop into the shop area, or hiding that area.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
	private UserInfoRefreshTask task;
	private UserInfoResponse result;

	UserInfoUpdateTask(UserInfoRefreshTask task, UserInfoResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopUserInfoView.setUserInfo(this.task.listener.view,
				result.userInfo);

		// The stored value is read back, so a null userInfo in the response also hides the area.
		if (WeShopUserInfoView.getUserInfo(this.task.listener.view) != null
				&& WeShopUserInfoView.getUserInfo(this.task.listener.view).mainShop != null) {
			WeShopUserInfoView.getAdView(this.task.listener.view).setVisibility(View.VISIBLE);
			this.task.listener.view.renderShop(
					WeShopUserInfoView.getUserInfo(this.task.listener.view).mainShop,
					WeShopUserInfoView.getUserInfo(this.task.listener.view).mainShop.name);
		} else {
			WeShopUserInfoView.getAdView(this.task.listener.view).setVisibility(View.GONE);
		}
	}
}
