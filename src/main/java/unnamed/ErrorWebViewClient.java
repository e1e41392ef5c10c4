/*
 * WebView client for the image viewer. It reports load errors as a long toast that joins the
 * localized error label with the description the WebView supplies.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3493016.ImageViewerActivity;
import cn.zhui.client3493016.R;

/**
 * 页面出错
 */
public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;
	
	public ErrorWebViewClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedError(WebView paramWebView, int paramInt,
			String description, String failingUrl) {
		Toast.makeText(
				this.activity,
				this.activity.getString(R.string.ImageViewerError) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	/**
	 * Only defers to the default behaviour; nothing extra happens when a page finishes loading.
	 */
	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
	}
}
