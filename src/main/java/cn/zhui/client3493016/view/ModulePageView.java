/*
 * Shows a server-defined page, either as HTML in a web view or as rows of modules that open their
 * actions. bind either takes a page the caller already has or starts a ModulePageDataLoader on a
 * background thread behind a loading dialog. The loader and other helpers reach private state
 * through the static accessors. A loaded page reaches the screen when ModulePageContentLoader is
 * posted to the handler. Failures end in showActionResult, which closes the dialog and offers the
 * actions. The loading flag is shared by these steps.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageContentLoader;
import unnamed.ModulePageDataLoader;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageRefreshViewListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;
import unnamed.TemplateItemClickListener;

/** A page that the server defines: its HTML in a web view, or its modules as rows over its background. */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePage pageData;
	private boolean loading;
	private WebView webView;
	private LinearLayout contentLayout;
	private LoadingDialog progressDialog;
	/**
	 * Created on the thread that builds the view. Both the error and the result accessors return
	 * it, so their posts run in the order they are sent.
	 */
	private final Handler handler = new Handler();
	private final Runnable loader = new ModulePageDataLoader(this);

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.module_page, this);
		webView = (WebView) findViewById(R.id.module_web);
		contentLayout = (LinearLayout) findViewById(R.id.module_content);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
	}

	/** Shows the page that the opener fetched, or fetches it when there is none. */
	public void bind(BaseActivity activity, ActionItem actionItem, ModulePage page) {
		this.activity = activity;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(activity);
		activity.resumeCallback = new ModulePageReloadListener(this);
		activity.reloadCallback = new ModulePageRefreshViewListener(this);
		// With no page the data is fetched as in a reload. With a page, loading is set to true,
		// then the same posted step that a finished load uses shows it.
		if (page == null) {
			reloadData(this);
		} else {
			pageData = page;
			loading = true;
			showLoadedPage(this);
		}
	}

	/** Shows the modules as rows that open their actions. */
	public void render(ModulePage page, BaseActivity activity) {
		// Clears the old rows so rendering again does not add them twice.
		contentLayout.removeAllViews();
		for (int i = 0; i < page.modules.size(); i++) {
			ActionItem module = (ActionItem) page.modules.get(i);
			TextView row = new TextView(activity);
			row.setText(module.title);
			// Size 18 in the default scaled unit, with 24 px of padding on each side.
			row.setTextSize(18);
			row.setPadding(24, 24, 24, 24);
			// Each row opens its own module's action when tapped.
			row.setOnClickListener(new TemplateItemClickListener(activity, module));
			contentLayout.addView(row);
		}
	}

	/** Offers the failed call's actions, then a retry unless the server forbids it. */
	public void showActionResult(Activity activity, ActionResult result) {
		loading = false;
		progressDialog.dismiss();
		// One item per action, plus a last one for retry unless noRetry is set. Example: one
		// action gives two items.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).title;
		if (!result.noRetry)
			items[items.length - 1] = activity.getString(R.string.retry);
		// Built and shown directly, with no post to the handler.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModulePageItemClickListener(this, result, activity, items))
				.show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LinearLayout getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static Runnable getLoader(ModulePageView view) {
		return view.loader;
	}

	public static ModulePageView getModuleRenderer(ModulePageView view) {
		// Returns the view itself, which renders modules through render.
		return view;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static int getRequestId(ModulePageView view) {
		return view.actionItem.actionId;
	}

	public static String getRequestParams(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static void refreshViews(ModulePageView view) {
		// Only asks for a redraw; it loads nothing.
		view.invalidate();
	}

	public static void reloadData(ModulePageView view) {
		// The dialog shows first. The loader then runs on a new thread each time, from the same
		// Runnable.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** Shows the loaded page on the main thread. */
	public static void showLoadedPage(ModulePageView view) {
		view.handler.post(new ModulePageContentLoader(view));
	}
}
