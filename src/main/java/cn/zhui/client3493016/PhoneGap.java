/*
 * Hosts the web page from the "url" extra and lets an advert show first. onCreate inflates the
 * page layout without showing it, takes the advert from main.config and starts an AdvPopupRunnable
 * on a new thread. prepareContent puts the page on screen if it has no parent yet and sets up the
 * web view, and loadUrl then loads the address. The two latches are static and made with a count
 * of 1, for the threads involved to wait on each other.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvFadeRunnable;
import unnamed.AdvPopupRunnable;
import unnamed.PrefsStore;
import unnamed.SplashInfo;

/**
 * A web page (the extra "url") that opens behind the configuration's advert: the advert shows full
 * screen at most once an interval, for its duration, until it is touched or tapped.
 */
public class PhoneGap extends Activity {
	/**
	 * Static and recreated in every onCreate, so they always belong to the most recently created
	 * instance.
	 */
	private static CountDownLatch showLatch;
	private static CountDownLatch loadLatch;
	public SplashInfo advert;
	public LinearLayout advLayout;
	public ImageView advImage;
	public Handler handler;
	private View contentView;
	private FrameLayout advContainer;
	private WebView webView;
	private PrefsStore prefs;
	private boolean advShown;
	/**
	 * Created once per instance, so the same Runnable can be both posted to and removed from the
	 * handler.
	 */
	private final Runnable hideRunnable = new AdvFadeRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		showLatch = new CountDownLatch(1);
		loadLatch = new CountDownLatch(1);
		// Inflated with no parent, so it starts detached; prepareContent checks getParent to see
		// whether it has already been attached.
		contentView = getLayoutInflater().inflate(R.layout.phonegap, null);
		advContainer = (FrameLayout) contentView.findViewById(R.id.phonegap_adv);
		webView = (WebView) contentView.findViewById(R.id.phonegap_web);
		advert = main.config.advert;
		new Thread(new AdvPopupRunnable(this)).start();
	}

	public static CountDownLatch getShowLatch() {
		return showLatch;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	/** Shows the page's web view, when the advert has not shown it already. */
	public static void prepareContent(PhoneGap activity) {
		// setContentView is skipped when the view already has a parent, since a view cannot be
		// added twice.
		if (activity.contentView.getParent() == null)
			activity.setContentView(activity.contentView);
		// With a plain WebViewClient set, links load inside this web view instead of being handed
		// to another app.
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient());
	}

	public static void loadUrl(PhoneGap activity, String url) {
		activity.webView.loadUrl(url);
	}

	public static Runnable getHideRunnable(PhoneGap activity) {
		return activity.hideRunnable;
	}

	public static View getContentView(PhoneGap activity) {
		return activity.contentView;
	}

	public static FrameLayout getAdvContainer(PhoneGap activity) {
		return activity.advContainer;
	}

	public static void setPrefs(PhoneGap activity, PrefsStore prefs) {
		activity.prefs = prefs;
	}

	public static PrefsStore getPrefs(PhoneGap activity) {
		return activity.prefs;
	}

	public static boolean isAdvShown(PhoneGap activity) {
		return activity.advShown;
	}

	public static void setAdvShown(PhoneGap activity, boolean shown) {
		activity.advShown = shown;
	}
}
