package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopUserInfoView;

/**
 * This class is an activity result listener
 * 
 */
public final class UserInfoActivityResultListener implements
		ActivityResultListener {
	final WeShopUserInfoView view;

	/**
	 * This is the constructor of UserInfoActivityResultListener
	 * 
	 * @param view
	 *            This is a reference to parent object
	 */
	public UserInfoActivityResultListener(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results for any other request code are ignored.
		if (requestCode != 60234)
			return;

		if (resultCode == 10099 && data != null) {
			// With result 10099 and the flag set, the activity finishes. The mode checks below
			// still run afterwards.
			if (data.getBooleanExtra("isFromUserInfo", false))
				WeShopUserInfoView.getActivity(view).finish();
		}

		// update user filter
		if (WeShopUserInfoView.getMode(view) == 232) {
			WeShopUserInfoView.reloadFilterList(view);
		}
		
		if (WeShopUserInfoView.getMode(view) == 200009) 	//refresh info page
		{
			// The refresh runs on a new thread, off the thread that delivered the result.
			new Thread(new UserInfoRefreshTask(this)).start();
		}

	}
}
