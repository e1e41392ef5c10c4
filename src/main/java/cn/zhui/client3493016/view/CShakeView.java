/*
 * Draws a random item from the server each time the device is shaken, then shows it in one of four
 * result sections. bind attaches the view to an activity and starts the detector. drawItem starts
 * a ShakeLoadTask thread, which works on the view only through the static accessors. The Runnable
 * from getUpdateTask then shows the matching section on the main thread. The loading flag is
 * shared between the shake path and the loader thread: drawItem sets it, and onShakeFailed or
 * setLoading clears it. bind must come before any draw, because the accessors read the activity
 * and item it stores.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeItem;
import unnamed.ShakeLoadTask;
import unnamed.ShakeResult;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUpdateTask;

/**
 * Shake the phone to draw a random item of the action's pool: a product, a post, a card or a
 * banner, shown below and opened on a tap. While the screen shows, the accelerometer is listened to.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ShakeResult result;
	private ShakeItem shakeItem;
	private ShakeDetector detector;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created once with this view and run after each draw by the Runnable from getUpdateTask, once
	 * the sections have been switched.
	 */
	private final ShakeUpdateTask updateTask = new ShakeUpdateTask(this);
	/**
	 * True from the start of a draw until a failure or setLoading clears it; shakes during that
	 * time are ignored.
	 */
	private boolean loading;

	public CShakeView(Context context) {
		super(context);
		inflate(context, R.layout.shake_view, this);
	}

	/**
	 * Stores the host and the action, then gives the activity resume and pause callbacks built on
	 * this view, so the host's lifecycle reaches the detector. Returns this for chaining.
	 */
	public CShakeView bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		detector = new ShakeDetector(activity, this);
		activity.resumeCallback = new ShakeStartCallback(this);
		activity.pauseCallback = new ShakeStopCallback(this);
		detector.start();
		return this;
	}

	/** Draws an item, unless one is being drawn. */
	public void drawItem() {
		if (loading)
			return;
		loading = true;
		// Hides the previous result so it is not shown beside the one being drawn.
		getResultLayout(this).setVisibility(GONE);
		// The server call runs off the main thread; the task reports back through the accessors
		// and the handler.
		new Thread(new ShakeLoadTask(this)).start();
	}

	public void onShakeFailed() {
		// Clears the flag first so the next shake can draw again. The error is posted to the
		// main-looper handler, so the caller need not be on the main thread.
		loading = false;
		handler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getHostActivity(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static int getImageSize(CShakeView view) {
		// 120 dp turned into pixels for the host's screen.
		return DensityUtil.dip2px(view.activity, 120);
	}

	public static String getShakeUrl(CShakeView view) {
		// Example: zid 5, actionId 7, sourceId 9 and actionParam "k=v" give
		// /app/Shake.<suffix>?ZID=5&ActionID=7&SourceID=9&k=v. actionParam is appended unchanged
		// after a final &.
		return "/app/Shake." + AppConfig.pageSuffix + "?ZID=" + view.item.zid + "&ActionID=" + view.item.actionId + "&SourceID=" + view.item.sourceId + "&"
				+ view.item.actionParam;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static ShakeResult getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ShakeResult result) {
		view.result = result;
	}

	public static ShakeItem getShakeItem(CShakeView view) {
		return view.shakeItem;
	}

	public static void setShakeItem(CShakeView view, ShakeItem item) {
		view.shakeItem = item;
	}

	public static int getItemType(CShakeView view) {
		// Reads the drawn item, so it works only after setShakeItem; before the first draw
		// shakeItem is null.
		return view.shakeItem.type;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the part of the result that the drawn item's type fills, then fills it. */
	public static Runnable getUpdateTask(final CShakeView view) {
		return new Runnable() {
			public void run() {
				// Each section shows only for its own type: 11 the product, 12 the post, 18 the
				// card, 19 the banner. Any other type leaves all four hidden, and the shared fill
				// task still runs.
				int type = view.shakeItem.type;
				getProductLayout(view).setVisibility(type == 11 ? VISIBLE : GONE);
				getMessageLayout(view).setVisibility(type == 12 ? VISIBLE : GONE);
				getCardLayout(view).setVisibility(type == 18 ? VISIBLE : GONE);
				getBannerLayout(view).setVisibility(type == 19 ? VISIBLE : GONE);
				view.updateTask.run();
			}
		};
	}

	public static View getResultLayout(CShakeView view) {
		return view.findViewById(R.id.shake_result);
	}

	public static View getProductLayout(CShakeView view) {
		return view.findViewById(R.id.shake_product);
	}

	public static ImageView getProductImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_product_image);
	}

	public static TextView getProductName(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_product_name);
	}

	public static TextView getProductPrice(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_product_price);
	}

	public static View getMessageLayout(CShakeView view) {
		return view.findViewById(R.id.shake_message);
	}

	public static ImageView getAvatarImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_avatar);
	}

	public static TextView getAuthorText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_author);
	}

	public static TextView getMessageText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_text);
	}

	public static ImageView getMessageImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_message_image);
	}

	public static View getCardLayout(CShakeView view) {
		return view.findViewById(R.id.shake_card);
	}

	public static ImageView getCardImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_card_image);
	}

	public static TextView getCardTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_title);
	}

	public static ImageView getCardIcon(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_card_icon);
	}

	public static TextView getCardSummary(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_summary);
	}

	public static TextView getCardDetail(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_detail);
	}

	public static View getBannerLayout(CShakeView view) {
		return view.findViewById(R.id.shake_banner);
	}

	public static ImageView getBannerImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_banner_image);
	}
}
