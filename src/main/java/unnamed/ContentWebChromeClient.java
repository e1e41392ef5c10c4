/*
 * Handles the WebView's file chooser and alert callbacks for the content view. Each
 * openFileChooser variant stores the WebView's callback in the content view's mUploadMessage and
 * starts a chooser under request code 1, so the code handling that result can answer the callback.
 * Alerts become a native dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.MyWebChromeClient;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

public final class ContentWebChromeClient extends MyWebChromeClient
{
  private ContentShowView contentView;

  public ContentWebChromeClient(ContentShowView paramContentShowView, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.contentView = paramContentShowView;
  }

  /**
   * The three-argument and two-argument variants both replace any pending callback and ask only
   * for images.
   */
  public final void openFileChooser(ValueCallback paramValueCallback, String acceptType, String capture)
  {
    this.contentView.mUploadMessage = paramValueCallback;
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.choosepic)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    this.contentView.mUploadMessage = paramValueCallback;
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.choosepic)), 1);
  }

  /**
   * The one-argument variant does nothing while a callback is pending, accepts any file type and
   * uses the xuan chooser title.
   */
  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    if (this.contentView.mUploadMessage != null)
      return;
    this.contentView.mUploadMessage = paramValueCallback;
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("*/*");
    this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.xuan)), 1);
  }

  public final boolean onJsAlert(WebView paramWebView, String url, String message, JsResult paramJsResult)
  {
    // The dialog is built on the application's current activity and can't be cancelled, so only
    // its close button dismisses it.
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.alertDialog).setMessage(message).setNegativeButton(R.string.close, new JsAlertNegativeListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // The JsResult is cancelled at once, so the page goes on without waiting for the dialog, and
    // returning true keeps WebView from showing its own alert.
    paramJsResult.cancel();
    return true;
  }
}
