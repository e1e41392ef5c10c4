/*
 * On a tap it checks the wxApi app requirement for types 1 and 2. It then shows a loading dialog
 * and runs ShareTask on a new thread for the tapped position; ShareTask dismisses that dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// WeChat share types need the WeChat app
		if (((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1
				|| ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2) {
			// When wxApi is null the check is skipped and sharing goes ahead.
			if (MyApplication.wxApi != null
					&& !MyApplication.wxApi.isWXAppInstalled()) {

				String text =activity.getString(R.string.wechat_not_installed);
				ShareActivity.showMessage(activity, activity, text);
				return;
			}
		}


		// The dialog is stored on the activity so ShareTask can dismiss it from its own thread.
		ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity)) ;
		ShareActivity.getLoadingDialog(activity).show();
		new Thread(new ShareTask(this,position)).start();

	}
}
