/*
 * Builds a vertical page in code: a card with a round avatar beside a name line and a detail line,
 * then an info line, an order line, a hidden loading line and a list that takes the remaining
 * height. bindData keeps the activity and the page result, fills the card from the user data and
 * gives the page to a PersonalCenterAdapter, and helper classes reach the fields through the
 * static getters. setLoading shows the loading line and posts PersonalCenterReloadTask to the
 * handler. reload runs PersonalCenterLoadTask on a new thread, then posts PersonalCenterHideTask
 * back to the handler.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.HomePageResult;
import unnamed.ImageUrls;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterReloadTask;

/**
 * The personal centre: the user's card, a line about their details and unfinished orders, and the
 * cells that open other screens; after a cell's screen the page refreshes.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private HomePageResult state;
	/**
	 * Created with the constructing thread's looper, so every task posted here runs on that
	 * thread, where these views were built.
	 */
	private final Handler handler = new Handler();
	private final TextView nameView;
	private final TextView detailView;
	private final RoundImageView avatarView;
	private final TextView infoText;
	private final TextView orderText;
	private final TextView loadingView;
	private final ListView listView;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout card = new LinearLayout(context);
		// Padding is in raw pixels, unlike the avatar size, which is converted from dp.
		card.setPadding(16, 16, 16, 16);
		addView(card);
		avatarView = new RoundImageView(context, null);
		// The avatar is 60dp converted to pixels; bindData computes the same size again to request
		// an image that fits it.
		int size = DensityUtil.dip2px(context, 60);
		card.addView(avatarView, new LayoutParams(size, size));
		LinearLayout lines = new LinearLayout(context);
		lines.setOrientation(VERTICAL);
		lines.setPadding(16, 0, 0, 0);
		card.addView(lines);
		nameView = new TextView(context);
		nameView.setTextSize(18);
		lines.addView(nameView);
		detailView = new TextView(context);
		lines.addView(detailView);
		infoText = new TextView(context);
		infoText.setText(R.string.click_to_see_personalinfo);
		addView(infoText);
		orderText = new TextView(context);
		addView(orderText);
		loadingView = new TextView(context);
		loadingView.setText(R.string.loading);
		// Stays hidden until setLoading is called with true.
		loadingView.setVisibility(GONE);
		addView(loadingView);
		listView = new ListView(context);
		// A height of 0 with weight 1 makes the list take whatever height the fixed lines above
		// leave, and the list scrolls inside it.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void bindData(BaseActivity activity, ActionItem item, HomePageResult page) {
		this.activity = activity;
		state = page;
		// Without user data the card keeps its empty texts and no avatar is loaded, but the list
		// is still bound below.
		if (page.userData != null) {
			nameView.setText(page.userData.name);
			// The three fields are joined by single spaces; a null field shows as the word null
			// through string concatenation.
			detailView.setText(page.userData.level + " " + page.userData.phone + " " + page.userData.email);
			int size = DensityUtil.dip2px(activity, 60);
			activity.imageLoader.loadRoundImage(activity, ImageUrls.getImageUrl(activity, page.userData.avatar, size, size), avatarView, size, size, null, 0);
		}
		// Each bind makes a new adapter, and the adapter gets this view so its cells can call the
		// static helpers.
		listView.setAdapter(new PersonalCenterAdapter(activity, this, page));
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static HomePageResult getState(WeShopPersonalCenterView v) {
		return v.state;
	}

	public static TextView getInfoText(WeShopPersonalCenterView v) {
		return v.infoText;
	}

	public static TextView getOrderText(WeShopPersonalCenterView v) {
		return v.orderText;
	}

	public static View getLoadingView(WeShopPersonalCenterView v) {
		return v.loadingView;
	}

	/** A cell's screen opened: the page shows that it loads and refreshes once it is back. */
	public static void setLoading(WeShopPersonalCenterView v, boolean loading) {
		v.loadingView.setVisibility(loading ? VISIBLE : GONE);
		// Only turning loading on queues a reload; passing false just hides the line.
		if (loading)
			v.handler.post(new PersonalCenterReloadTask(v));
	}

	/** Loads the page's details again; the loading line hides when they have come. */
	public static void reload(WeShopPersonalCenterView v) {
		// The load runs on its own thread, so it does not hold up the thread that owns the views.
		new Thread(new Runnable() {
			public void run() {
				new PersonalCenterLoadTask(v).run();
				// The hide task is posted only after the load task returns, and it runs on the
				// handler's thread.
				v.handler.post(new PersonalCenterHideTask(v));
			}
		}).start();
	}
}
