/*
 * Sets up the HTML page screen. It copies the page URL from pageData, looks up and binds the
 * toolbar controls, attaches their listeners only when pageData.showToolbar is set, then
 * configures the WebView and loads the URL. Each bind call must run before the matching get call,
 * which reads back the view it stored. Every listener is given this task and reaches the activity
 * through it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3493016.HtmlModeActivity;
import cn.zhui.client3493016.JavascriptInterface;
import cn.zhui.client3493016.R;

final class HtmlModeInitTask
  implements Runnable
{
  final HtmlModeHolder owner;

  HtmlModeInitTask(HtmlModeHolder paramHtmlModeHolder)
  {
    this.owner = paramHtmlModeHolder;
  }

  public final void run()
  {
    this.owner.activity.title = "";
    this.owner.activity.url = this.owner.activity.pageData.url;
    HtmlModeActivity.bindToolbar(this.owner.activity, (LinearLayout)this.owner.activity.findViewById(R.id.html_toolbar));
    HtmlModeActivity.bindBackButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_back));
    HtmlModeActivity.bindForwardButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_forward));
    HtmlModeActivity.bindRefreshButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_refresh));
    HtmlModeActivity.bindHomeButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_home));
    HtmlModeActivity.bindMenuButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_menu));
    HtmlModeActivity.bindShareButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_share));
    // The toolbar starts hidden in both branches; only the buttons' visibility and listeners
    // differ below.
    HtmlModeActivity.getToolbar(this.owner.activity).setVisibility(View.GONE);
    if (this.owner.activity.pageData.showToolbar)
    {
      HtmlModeActivity.getBackButton(this.owner.activity).setOnClickListener(new HtmlModeExitClickListener(this));
      HtmlModeActivity.getForwardButton(this.owner.activity).setOnClickListener(new HtmlModeNavClickListener(this));
      HtmlModeActivity.getRefreshButton(this.owner.activity).setOnClickListener(new HtmlModeRefreshClickListener(this));
      HtmlModeActivity.getHomeButton(this.owner.activity).setOnClickListener(new HtmlModeHomeClickListener(this));
      HtmlModeActivity.getHomeButton(this.owner.activity).setOnTouchListener(new HtmlModeTouchListener(this));
      HtmlModeActivity.getMenuButton(this.owner.activity).setOnTouchListener(new HtmlModeSlideTouchListener(this));
    }
    else
    {
      // Without a toolbar, the home, menu and share buttons are hidden, and back, forward and
      // refresh get no listeners.
      HtmlModeActivity.getHomeButton(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getMenuButton(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getShareButton(this.owner.activity).setVisibility(View.GONE);
    }
    this.owner.activity.webView = ((WebView)this.owner.activity.findViewById(R.id.html_web));
    this.owner.activity.webView.getSettings().setJavaScriptEnabled(true);
    // Form data and passwords are not saved and zoom is off, while JavaScript, DOM storage and the
    // database API are turned on.
    this.owner.activity.webView.getSettings().setSaveFormData(false);
    this.owner.activity.webView.getSettings().setSavePassword(false);
    this.owner.activity.webView.getSettings().setSupportZoom(false);
    this.owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.owner.activity.webView.requestFocus(View.FOCUS_DOWN);
    this.owner.activity.webView.getSettings().setDatabaseEnabled(true);
    this.owner.activity.webView.getSettings().setDomStorageEnabled(true);
    // The chrome client wraps a plain WebChromeClient inside FileChooserChromeClient.
    this.owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
    this.owner.activity.webView.setOnTouchListener(new HtmlModeFocusTouchListener(this));
    this.owner.activity.webView.setDownloadListener(new DownloadDialogListener(null));
    // With multiple windows off, links that ask for a new window load in this same WebView.
    this.owner.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.owner.activity.webView.getSettings().setUseWideViewPort(true);
    this.owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Exposes the JavascriptInterface object to page scripts under the global name "zhuievent".
    this.owner.activity.webView.addJavascriptInterface(new JavascriptInterface(this.owner.activity), "zhuievent");
    this.owner.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
    // Images fetched over the network are not loaded while this flag is set, so the page first
    // renders without them.
    this.owner.activity.webView.getSettings().setBlockNetworkImage(true);
    this.owner.activity.webView.loadUrl(this.owner.activity.url);
    // Logs the URL being loaded under the "ZhuiDebug" tag.
    ImageUrls.logDebug("ZhuiDebug", this.owner.activity.url);
  }
}
