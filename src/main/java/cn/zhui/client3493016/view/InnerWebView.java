/*
 * Loads one action's web address into a web view that runs scripts. It has a toolbar for back,
 * forward and reload, plus floating menu and back buttons. The constructor does all the wiring:
 * page, chrome, download and touch handlers come from listener classes that get this view and read
 * its public fields, such as the history lists, the toolbar views and mUploadMessage. The item's
 * showMode decides which controls show first. The page load is the last step, after every handler
 * is in place.
 */
package cn.zhui.client3493016.view;

import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Stack;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ChooserWebChromeClient;
import unnamed.DownloadDialogListener;
import unnamed.ImageUrls;
import unnamed.PageLoadWebViewClient;
import unnamed.WebViewBackListener;
import unnamed.WebViewDragListener;
import unnamed.WebViewForwardListener;
import unnamed.WebViewReloadListener;
import unnamed.WebViewResultListener;
import unnamed.WebViewToolbarDragListener;
import unnamed.WebViewToolbarTouchListener;

/**
 * The web page of an action (its SourceID, or its ActionParam), with a toolbar (back, forward,
 * reload) that gives way to two floating buttons when the page is touched.
 */
public class InnerWebView extends FrameLayout {
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler = new Handler();
	public Stack historyback = new Stack();
	public ArrayList historyforward = new ArrayList();
	public String OrgTitle = "";
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		inflate(context, R.layout.inner_web_view, this);
		webView = (WebView) findViewById(R.id.inner_web);
		forward = (ImageView) findViewById(R.id.inner_forward);
		toolbar = findViewById(R.id.inner_toolbar);
		menu = findViewById(R.id.inner_menu);
		goback = findViewById(R.id.inner_goback);
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Sets up cookie syncing before the first load so the page's cookies are kept.
		CookieSyncManager.createInstance(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new PageLoadWebViewClient(this));
		webView.setWebChromeClient(new ChooserWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadDialogListener(this));
		webView.setOnTouchListener(new WebViewToolbarTouchListener(this, item));
		findViewById(R.id.inner_back).setOnClickListener(new WebViewBackListener(this));
		forward.setOnClickListener(new WebViewForwardListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new WebViewReloadListener(this));
		goback.setOnTouchListener(new WebViewDragListener(this));
		menu.setOnTouchListener(new WebViewToolbarDragListener(this, item));
		// Show mode 1 starts with the toolbar hidden and the floating buttons shown; other modes
		// keep the layout's own visibility.
		if (item.showMode == 1) {
			toolbar.setVisibility(GONE);
			menu.setVisibility(VISIBLE);
			goback.setVisibility(VISIBLE);
		}
		// The host's activity results now come to this view.
		context.resultListener = new WebViewResultListener(this);
		// Network images are blocked for the first load.
		webView.getSettings().setBlockNetworkImage(true);
		// An empty SourceID falls back to ActionParam. Either one is passed through ImageUrls with
		// width and height 0 before loading.
		webView.loadUrl(ImageUrls.getImageUrl(context, item.sourceId.equals("") ? item.actionParam : item.sourceId, 0, 0));
	}
}
