/*
 * Runs the configuration's web app mode. onCreate inflates the layout, takes the page data from
 * main.config.htmlMode, and hands setup of the web view and buttons to HtmlModeHolder, which
 * reaches this activity's private fields through the static bind, get and set helpers below. The
 * promo icon is loaded by IconLoadTask, while a separate thread blocks on a shared latch and, once
 * it is counted down, schedules the icon's hide if the icon loaded. File requests from the page
 * wait in uploadCallback until onActivityResult answers them.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.HideViewRunnable;
import unnamed.HtmlModeHolder;
import unnamed.HtmlModePage;
import unnamed.IconLoadTask;
import unnamed.ImageUrls;

/**
 * The configuration's web app, full screen: the page with the app's script bridge, an optional
 * toolbar, floating home and menu buttons that can be dragged, and an overlay promo icon that
 * opens its action and then fades.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static, so all instances share one latch slot. Each onCreate replaces it, and getIconLatch
	 * hands out the current one.
	 */
	private static CountDownLatch iconLatch;
	public String title;
	public String url;
	public HtmlModePage pageData;
	public WebView webView;
	public Handler handler;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView menuButton;
	private ImageView shareButton;
	private View showButton;
	private View hideButton;
	private ImageView iconView;
	/**
	 * Holds the page's pending file request until the chooser returns.
	 */
	private ValueCallback uploadCallback;
	private boolean iconLoaded;
	/**
	 * Drag state of the floating buttons, read and written only through the static helpers.
	 */
	private boolean moved;
	private boolean touchDown;
	private int lastTouchY;
	/**
	 * Made once per activity, so the same Runnable can be posted and later removed by identity.
	 */
	private final Runnable hideIconRunnable = new HideViewRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		handler = new Handler();
		// Requires main.config to be loaded. The page data drives both the holder setup and the
		// icon below.
		pageData = main.config.htmlMode;
		showButton = findViewById(R.id.html_show);
		hideButton = findViewById(R.id.html_hide);
		iconView = (ImageView) findViewById(R.id.html_icon);
		// backButton is assigned only through bindBackButton, so this click relies on that button
		// being bound by the time it is tapped.
		showButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showButton.setVisibility(View.GONE);
				backButton.setVisibility(View.VISIBLE);
				hideButton.setVisibility(View.VISIBLE);
			}
		});
		new HtmlModeHolder(this).init();
		// A new latch is made even when no icon is configured, so getIconLatch returns a fresh
		// latch for this screen.
		iconLatch = new CountDownLatch(1);
		// An empty image URL means there is no promo icon: it keeps its layout visibility and no
		// hide is scheduled.
		if (pageData.icon.imageUrl.equals(""))
			return;
		iconView.setVisibility(View.VISIBLE);
		new IconLoadTask(this, this, iconView, pageData.icon.actions)
				.execute((Object[]) new String[] { ImageUrls.getImageUrl(this, pageData.icon.imageUrl, 0, 0) });
		// Waiting off the main thread keeps the UI responsive. The hide is posted through handler,
		// so it runs on the main thread. An interruption skips the hide.
		new Thread(new Runnable() {
			public void run() {
				try {
					iconLatch.await();
				} catch (InterruptedException e) {
					return;
				}
				// iconLoaded is read after the wait, so it must be set before the latch is counted
				// down.
				if (iconLoaded)
					handler.postDelayed(hideIconRunnable, pageData.icon.duration);
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentActivity = this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the file chooser's. A cancel or a missing result passes null so the
		// page's request still completes, and the callback is cleared so it is answered only once.
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data != null && resultCode == RESULT_OK ? data.getData() : null);
			uploadCallback = null;
		}
	}

	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static void bindToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	public static void bindBackButton(HtmlModeActivity activity, ImageView button) {
		activity.backButton = button;
	}

	public static void bindForwardButton(HtmlModeActivity activity, ImageView button) {
		activity.forwardButton = button;
	}

	public static void bindRefreshButton(HtmlModeActivity activity, ImageView button) {
		activity.refreshButton = button;
	}

	public static void bindHomeButton(HtmlModeActivity activity, ImageView button) {
		activity.homeButton = button;
	}

	public static void bindMenuButton(HtmlModeActivity activity, ImageView button) {
		activity.menuButton = button;
	}

	public static void bindShareButton(HtmlModeActivity activity, ImageView button) {
		activity.shareButton = button;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView getShareButton(HtmlModeActivity activity) {
		return activity.shareButton;
	}

	public static View getShowButton(HtmlModeActivity activity) {
		return activity.showButton;
	}

	public static View getHideButton(HtmlModeActivity activity) {
		return activity.hideButton;
	}

	public static ImageView getIconView(HtmlModeActivity activity) {
		return activity.iconView;
	}

	public static Runnable getHideIconRunnable(HtmlModeActivity activity) {
		return activity.hideIconRunnable;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	/** The lowest place that a floating button may be dragged to: the bottom of the page. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// Reads webView, which must be assigned before any drag happens.
		return activity.webView.getHeight();
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isTouchDown(HtmlModeActivity activity) {
		return activity.touchDown;
	}

	public static void setTouchDown(HtmlModeActivity activity, boolean touchDown) {
		activity.touchDown = touchDown;
	}
}
