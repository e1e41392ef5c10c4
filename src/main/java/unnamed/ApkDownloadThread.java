/*
 * Downloads an APK on a background thread into downloadDir/umspay.apk. It uses the plugin_host
 * setting, falling back to the app server URL. Progress reaches the activity through the shared
 * fields fileSize and downloadedSize and through message 0 at the start, message 1 after each
 * chunk and message 2 when finished. Any exception sends an error message instead and skips
 * message 2.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3493016.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadClickListener owner;
	
	ApkDownloadThread(DownloadClickListener owner) {
		super();
		this.owner=owner;
	}

	@Override
	public final void run()
	{
		try
		{
			URL url=new URL(owner.activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("plugin_host", AppConfig.getServerUrl(owner.activity, ""))+"/umspaysh/upload/QMJF.apk");
			HttpURLConnection conn=(HttpURLConnection)url.openConnection();                        
			InputStream is=conn.getInputStream();
			// 文件长度
			owner.activity.fileSize=(int)conn.getContentLength();
			File file=new File(owner.activity.downloadDir+"/umspay.apk");
			FileOutputStream FOS=new FileOutputStream(file);
			// Reads in 1 KB chunks; read returns -1 at end of stream, which breaks the loop.
			byte buf[]=new byte[1024];
			owner.activity.downloadedSize=0;
			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			do
			{
				int numread=is.read(buf);
				if(numread==-1)
				{
					break;
				}
				FOS.write(buf,0,numread);
				owner.activity.downloadedSize=owner.activity.downloadedSize+numread;
				// 更新进度条
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}while(true);
			is.close();
			FOS.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			WeShopPayActivity.sendDownloadError(owner.activity, ex.getMessage());
			return;
		}
		// 下载完成通知安装
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}

}
