/*
 * Handles the confirm button of the plugin download prompt. It builds a horizontal, non-cancelable
 * progress dialog and stores it on the activity, where DownloadHandler updates it. It then starts
 * ApkDownloadThread and closes the prompt.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	
	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The dialog must be stored before the thread starts, because the thread's first message
		// makes DownloadHandler read it back through getDownloadDialog.
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		// 设置进度条风格，风格为长形
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 设置ProgressDialog 标题
		WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.pleasewait));
		// 设置ProgressDialog 提示信息
		WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.downloading));
		// 设置ProgressDialog 的进度条是否不明确
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);

		// 设置ProgressDialog 是否可以按退回按键取消
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		// Neither the back key nor an outside touch can close it, so the user cannot dismiss it
		// while the download runs.
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
