/*
 * Bridges the web view's onShowFileChooser request, which takes an array of URIs, to the
 * openFileChooser overloads, which take a callback for a single URI. Image requests use the
 * overload with an accept type, and all others use the plain one.
 */
package cn.zhui.client3493016;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's file picker: the app's clients answer openFileChooser, and the web view's own request
 * (onShowFileChooser) is passed on to them, images to the typed form, anything else to the plain one.
 */
public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient client) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		// Wraps the array callback: a null URI, as when nothing was picked, is passed on as null,
		// and any other URI becomes a one-element array.
		ValueCallback<Uri> callback = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		};
		String[] types = params.getAcceptTypes();
		// Only the first accept type is checked. For example, "image/png" goes to the typed
		// overload, while an empty type list or "video/mp4" goes to the plain one.
		if (types.length > 0 && types[0].startsWith("image/"))
			openFileChooser(callback, types[0]);
		else
			openFileChooser(callback);
		// Returning true tells the web view the request was taken, so the callback must later be
		// called, even with null.
		return true;
	}
}
