/*
 * Shows an article as HTML assembled in getHtml, with its own back and forward history and a
 * floating toolbar. The constructor wires the web view, the listeners and the activity's menu,
 * resume and reload hooks to this view. It then starts loadContent on a background thread behind a
 * loading dialog. Every navigation (open, back, forward, refresh) goes through show, which sets
 * url, resets the page number and runs loadContent again. The public fields are the state that
 * loadContent and the listeners read and write, such as webcontent, CurrentPage and loading. prefs
 * holds the reader's display choices.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener2;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDragListener;
import unnamed.ContentInfoCallback;
import unnamed.ContentMenuHolder;
import unnamed.ContentShowInfo;
import unnamed.ContentWebChromeClient;
import unnamed.ForwardClickListener;
import unnamed.ImageUrls;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

import java.util.ArrayList;

/**
 * An article read in pages: its HTML in a web view, with back, forward and refresh on a toolbar that
 * can be dragged, and a menu for night mode, images, optimized layout, text size and the browser.
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public ContentShowInfo contentshowInfo;
	public Menu mMenu;
	public String OrgURL = "";
	public String webUrl;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	/**
	 * The page of the article being loaded; show puts it back to 1 for each new link.
	 */
	public int CurrentPage = 1;
	public int webviewtool_y;
	public int screenHeight;
	public int screenwidth;
	public boolean canscroll;
	public boolean change;
	public boolean loading;
	public boolean NightMode;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences prefs;
	public View goback;
	public View menu;
	public View toolbar;
	public WebView webView;
	public LoadingDialog progressDialog;
	public AlertDialog dialog;
	/**
	 * Created with the thread that builds the view, so work posted here from loader threads runs
	 * there.
	 */
	public Handler mHandler = new Handler();
	public ValueCallback mUploadMessage;
	/** The pages visited, the one shown last; forward holds those left by going back. */
	public ArrayList historyback = new ArrayList();
	private ArrayList historyforward = new ArrayList();
	/**
	 * One Runnable is shared by every load; each load starts it on a fresh thread.
	 */
	public Runnable loadContent = new LoadContentRunnable(this);

	public ContentShowView(BaseActivity context, ActionItem actionItem) {
		super(context);
		this.context = context;
		this.actionItem = actionItem;
		inflate(context, R.layout.content_show, this);
		// Display choices kept across launches: NightMode, ShowImg, NoOptimize and txtSize are
		// read from here.
		prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		webView = (WebView) findViewById(R.id.content_web);
		toolbar = findViewById(R.id.content_toolbar);
		menu = findViewById(R.id.content_menu);
		goback = findViewById(R.id.content_goback);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				// Every link is intercepted, since this method always returns true, so the web
				// view never follows a link itself. Only links that ImageUrls lets pass are
				// loaded, through this view's history.
				if (ImageUrls.handleUrl(ContentShowView.this.context, link).passThrough)
					open(link);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String link) {
				// Blocks network images when the ShowImg choice is 0; the default of 1 shows them.
				// A changed choice takes effect from the next finished page.
				view.getSettings().setBlockNetworkImage(prefs.getInt("ShowImg", 1) == 0);
			}
		});
		webView.setWebChromeClient(new ContentWebChromeClient(this, new WebChromeClient()));
		context.resultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Request code 1 carries the page's file pick. A cancelled or empty result is
				// passed on as null so the page still gets an answer. The callback is then cleared
				// so it is answered once.
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
					mUploadMessage = null;
				}
			}
		};
		menu.setOnTouchListener(new ContentDragListener(this, actionItem));
		goback.setOnTouchListener(new ToolbarTouchListener(this));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		context.menuHolder = new ContentMenuHolder(this);
		context.resumeCallback = new ContentInfoCallback(this);
		context.reloadCallback = new ReloadCallback(this);
		// The first history entry is the same empty url that the first load starts with, so back
		// can return to the article.
		historyback.add("");
		progressDialog = LoadingDialog.create(context);
		// Shown before the first load starts on its own thread.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Opens a page linked from the article. */
	void open(String link) {
		// As in a browser, opening a new link ends the forward history.
		historyback.add(link);
		historyforward.clear();
		show(link);
	}

	public void back() {
		// Moves the shown page to the forward list and shows the one before it. Example: back ["",
		// a, b] becomes ["", a], forward becomes [b], and a is shown.
		historyforward.add(historyback.remove(historyback.size() - 1));
		show((String) historyback.get(historyback.size() - 1));
	}

	public void forward() {
		// Does nothing when there is nothing to go forward to. Otherwise the last page left by
		// back returns to the end of the back history and is shown.
		if (historyforward.size() > 0) {
			historyback.add(historyforward.remove(historyforward.size() - 1));
			show((String) historyback.get(historyback.size() - 1));
		}
	}

	public void refresh() {
		// Marks the load as a refresh, then reloads the current url.
		Refresh = "1";
		show(url);
	}

	private void show(String link) {
		url = link;
		// A new link starts from its first page.
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Fills the options menu; the browser entry only for a page that has a web address. */
	public void reloadMenu(boolean hasUrl) {
		mMenu.clear();
		// Each label offers the opposite of the stored choice; with NightMode on, this entry turns
		// it off.
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.Dontnight : R.string.Night).setOnMenuItemClickListener(new NightModeToggleListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.ShowImg : R.string.DontShowImg).setOnMenuItemClickListener(new ShowImageToggleListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.Nooptimize : R.string.Optimize).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		mMenu.add(R.string.textsizeSet).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (hasUrl)
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		mMenu.add(R.string.Cancel).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** Offers the failed call's actions, then a retry unless the server forbids it. Runs on any thread. */
	public void GetActionDialog(Context context, ActionResult result) {
		loading = false;
		// One slot per server action, plus one for retry unless noRetry is set. Example: two
		// actions with retry allowed give three items, with retry last at index 2.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).title;
		if (!result.noRetry)
			items[items.length - 1] = context.getString(R.string.retry);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ActionItemClickListener2(this, result, context, items));
		// Posted through mHandler, so the dialog is shown on the view's thread even when a loader
		// thread calls this.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}

	/** The article's pages as one document, in the chosen text size and colours. */
	public String getHtml() {
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small (the default) maps to 14 px, Medium to 18 px, and any other stored style to 22 px.
		int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
		String colors = NightMode ? "background:#111111;color:#BBBBBB;" : "background:#FFFFFF;color:#222222;";
		return "<html><head><meta charset=\"utf-8\"></head><body style=\"" + colors + "font-size:" + px + "px\">" + webcontent
				+ "</body></html>";
	}
}
