/*
 * Adapts a wrapped chrome client for an inner web view. It answers page file-upload requests by
 * opening a system content chooser, and shows script alerts and geolocation prompts as dialogs on
 * the current activity. The upload callback is stored on the web view, so the activity receiving
 * request code 1 can hand back the chosen file.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.MyWebChromeClient;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.InnerWebView;

public final class ChooserWebChromeClient extends MyWebChromeClient {
	/**
	 * Holds the upload callback and the activity context that the chooser and dialogs use.
	 */
	private InnerWebView webView;

	public ChooserWebChromeClient(InnerWebView innerWebView,
			WebChromeClient client) {
		super(client);
		this.webView = innerWebView;
	}
	/**
	 * Overload with accept type and capture hint; both are ignored, and only images are offered.
	 */
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// Overwrites any pending callback, unlike the one-argument overload.
		webView.mUploadMessage = uploadMsg;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		// Request code 1 tags the chooser result when it reaches the activity's onActivityResult.
		webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.choosepic)), 1);
	}
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.choosepic)), 1);
	}
	/**
	 * Single-argument overload; it accepts any MIME type and starts a chooser only when no upload
	 * callback is already pending.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(
					intent, webView.context.getString(R.string.xuan)), 1);
		}
	}
	/**
	 * Shows the alert text in a closable dialog; returning true tells the web view the alert was
	 * handled.
	 */
	@Override
	public final boolean onJsAlert(WebView webview, String url, String message,
			JsResult jsresult){
		AlertDialog.Builder builder = (new AlertDialog.Builder(
				MyApplication.currentActivity)).setTitle(R.string.alertDialog).setMessage(
				message).setNegativeButton(R.string.close,
				new JsAlertNegativeListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The script result is cancelled at once, so the page does not wait for the dialog to
		// close.
		jsresult.cancel();
		return true;
	}
	/**
	 * Asks the user whether the origin may use location; the second invoke flag false means the
	 * answer is not remembered.
	 */
	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		AlertDialog.Builder builder = (new AlertDialog.Builder(
				MyApplication.currentActivity)).setTitle(R.string.alertDialog).setMessage(
				origin).setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				}).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				});
		// Not cancelable, so the user must choose one of the two buttons for the callback to be
		// invoked.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
