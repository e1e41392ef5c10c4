/*
 * Chrome client for the HTML-mode WebView that handles page file-upload requests and JavaScript
 * alerts. Each openFileChooser overload stores the WebView's ValueCallback on the activity, then
 * launches a GET_CONTENT chooser for openable content with request code 1. The activity's stored
 * callback and that request code link the later pick to the page. Alerts appear as a native dialog
 * that the user must close with its button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3493016.HtmlModeActivity;
import cn.zhui.client3493016.MyWebChromeClient;
import cn.zhui.client3493016.R;

final class FileChooserChromeClient extends MyWebChromeClient {
	private HtmlModeInitTask owner;

	FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient client) {
		super(client);
		this.owner = owner;
	}

	/**
	 * Overload that also receives an accept type and a capture hint. Both are ignored, and the
	 * picker always offers images only.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		owner.owner.activity.startActivityForResult(
				Intent.createChooser(intent,
						owner.owner.activity.getString(R.string.FileUploadLabel)),
				1);
	}

	/**
	 * Two-argument overload with the same flow. acceptType is ignored, and only images are
	 * offered.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		owner.owner.activity.startActivityForResult(
				Intent.createChooser(intent,
						owner.owner.activity.getString(R.string.FileUploadLabel)),
				1);
	}

	/**
	 * The single-argument overload starts a picker only when no callback is stored yet, so a
	 * request made while another is pending is dropped. It offers any MIME type under the
	 * file-chooser title instead of the upload label.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (HtmlModeActivity.getUploadCallback(owner.owner.activity) == null) {
			HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			owner.owner.activity.startActivityForResult(
					Intent.createChooser(intent,
							owner.owner.activity
									.getString(R.string.FileChooserDialogTitle)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String url,
			String message, JsResult paramJsResult) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				owner.owner.activity)
				.setTitle(R.string.alertDialog)
				.setMessage(message)
				.setNegativeButton(R.string.close,
						new AlertCancelListener(this));

		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		// The JS result is cancelled right away rather than when the dialog closes, so the page's
		// alert call returns without waiting for the user. Returning true marks the alert as
		// handled here.
		paramJsResult.cancel();

		return true;
	}
}
