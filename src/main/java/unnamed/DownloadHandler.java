/*
 * Receives download messages on the looper it is given and applies them to the activity's stored
 * download dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

public final class DownloadHandler extends Handler {
	/*
	 * -1：错误
	 * 0：获得进度条长度
	 * 1：增长进度条
	 * 2：结束下载
	 */
	private WeShopPayActivity activity;
	
	public DownloadHandler(WeShopPayActivity activity, Looper mainLooper) {
		super(mainLooper);
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			// 显示数据
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
				case 0:
					WeShopPayActivity.getDownloadDialog(activity).setMax(100);
					break;
				case 1:
					// Percent comes from the shared counters; for example, 51,200 of 204,800 bytes
					// gives 5,120,000 / 204,800 = 25.
					int percent = (activity.downloadedSize*100)/activity.fileSize;
					WeShopPayActivity.getDownloadDialog(activity).setProgress(percent);
					break;
				case 2:
					WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.downloadcomplete));
					// Installs from the same path that ApkDownloadThread wrote to.
					WeShopPayActivity.installApk(activity, activity.downloadDir+"/umspay.apk");
					break;
				case -1:
					// Error text arrives in the message bundle under the key "error".
					String error = msg.getData().getString("error");
					WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
					break;
			}
		}
		super.handleMessage(msg);
	}

}
