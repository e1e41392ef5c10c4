/*
 * AsyncTask that loads the user's info in the background while a loading dialog is shown. With the
 * info it either opens BaseActivity or adds a user info view to a given layout. The constructor
 * shows the dialog, so the task must be created on the UI thread. doInBackground calls
 * ImageUrls.loadUserInfo, and onPostExecute chooses the outcome and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.LayoutRelative;
import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
	public UserInfoLoadTask(Context context, ActionItem actItem,
			String plusParams, int viewIndex, InnerItem iItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParam) {
		mContext = context;
		mActionItem = actItem;
		mMode = viewIndex;
		mInnerItem = iItem;
		mLayout = layout;
		mLayoutParams = layoutParam;
		mPlusParams = plusParams;
		// The dialog is shown at construction, before execute is called, and onPostExecute
		// dismisses it on every outcome.
		mLoadingDlg = LoadingDialog.create(mContext);
		mLoadingDlg.show();
	}

	private Context mContext;
	private ActionItem mActionItem;
	private int mMode;
	private InnerItem mInnerItem;
	private LayoutRelative mLayout;
	private RelativeLayout.LayoutParams mLayoutParams;
	private String mPlusParams;
	private LoadingDialog mLoadingDlg;
	private UserInfoData userInfo;
	private Intent intent;


	/**
	 * On an exception the stack trace is printed and the method returns whatever userInfo already
	 * held, null if nothing was loaded before.
	 */
	private UserInfoData loadUserInfo() {
		try {
			this.userInfo = ImageUrls.loadUserInfo(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}

	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return loadUserInfo();
	}

	protected final void onPostExecute(Object userInfo) {		
		UserInfoData info = (UserInfoData) userInfo;
		if (info != null)
		{
			if(info.status.success)
			{
		// A mode of 0 or more opens an activity; a negative mode embeds the view into mLayout
		// instead.
		if (mMode >= 0) {
			intent = new Intent(mContext, BaseActivity.class);
			intent.putExtra("UserInfo", this.userInfo);
			intent.putExtra("PlusParams", mPlusParams);
			intent.putExtra("ActionItem", mActionItem);
			intent.putExtra("ZID", mActionItem.zid);
			intent.putExtra("ActionID", mActionItem.actionId);
			intent.putExtra("SourceID", mActionItem.sourceId);
			intent.putExtra("ActionParam", mActionItem.actionParam);
			intent.putExtra("InnerItem", mInnerItem);
			// Without keepHistory the opened activity is not kept in the history stack.
			if (!mActionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 0 starts the activity plainly, and mode 1 starts it for a result with request
			// code 60234. Higher modes build the intent but start nothing.
			if (mMode == 0)
				mContext.startActivity(intent);
			else if (mMode == 1)
				((Activity) mContext).startActivityForResult(
						intent, 60234);
		} else {
			// Embedding casts the context to BaseActivity, so in this mode the context must be
			// one.
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(
					mContext);
			userInfoView.setLayoutParams(mLayoutParams);
			userInfoView.bindUserInfo(
					(BaseActivity) mContext, this.userInfo, mPlusParams);
			mLayout.addView(userInfoView);
		}
		}else
		{
			// A failed status shows its own message through ActionRouter, together with the
			// status.
			ActionRouter.showMessage((Activity)mContext, info.status.message, info.status);	
		}
		}
		else
		{
			// A null result shows the generic error text instead.
			ActionRouter.showMessage((Activity)mContext, mContext.getString(R.string.err_detail), null);
		}
		
		mLoadingDlg.dismiss();
		super.onPostExecute(userInfo);
	}

}
