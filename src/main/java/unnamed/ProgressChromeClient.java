/*
 * Passes WebView load progress to the activity's window progress. WebView reports 0..100 while the
 * window scale is 0..10000, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3493016.ImageViewerActivity;

/**
 * 进度条更新
 */
public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	public ProgressChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		activity.setProgress(paramInt * 100);
	}
}
