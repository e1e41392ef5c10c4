/*
 * Builds in code a pull header hidden above a scroll view. The scroll view's column holds the
 * avatar row, a loading line, five order-count cells and a hidden shop row, and bindUserInfo
 * appends the page's optional blocks, menu items and fixed entries, each with its own click
 * listener. Touches on the scroll view go to a PullTracker, whose WeShopUserInfoTouchListener gets
 * this view for moving the header. Order counts load through OrderCountTask on a new thread, and
 * the many listener classes reach the state through the static getters. bindUserInfo must run
 * before image, renderShop or those listeners, because they use the activity it stores.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.RoundImageView;
import unnamed.DensityUtil;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.ImageUrls;
import unnamed.OrderCountTask;
import unnamed.ProductItem;
import unnamed.PullTracker;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoAdClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoBlock;
import unnamed.UserInfoData;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoItemClickListener;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoRefreshClickListener;
import unnamed.UserProfile;
import unnamed.WeShopAvatarLoadTask;
import unnamed.WeShopBannerListener;
import unnamed.WeShopDismissListener;
import unnamed.WeShopFooterListener;
import unnamed.WeShopHomepageListener;
import unnamed.WeShopProductOneListener;
import unnamed.WeShopProductTwoListener;
import unnamed.WeShopRankListener;
import unnamed.WeShopReportListener;
import unnamed.WeShopSectionOneItemListener;
import unnamed.WeShopSectionThreeItemListener;
import unnamed.WeShopSectionTwoItemListener;
import unnamed.WeShopStatsListener;
import unnamed.WeShopStatsTwoListener;
import unnamed.WeShopUserInfoTouchListener;

/**
 * The user centre: the avatar and name, the counts of orders by state (each opens those orders),
 * the user's shop and the blocks of the page; pulled down it refreshes.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	private final LinearLayout content;
	private final TextView headerView;
	private final TextView loadingView;
	/**
	 * Five count badges in the order pay, ship, receive, comment and refund, matched by index to
	 * the labels, the filter listeners and the getters 0 to 4.
	 */
	private final TextView[] countViews = new TextView[5];
	private final RoundImageView avatarView;
	private final TextView nameView;
	private final LinearLayout adView;
	/**
	 * Built during field initialisation, after super(context) and before the constructor body, so
	 * the listener gets this view before the view's children exist.
	 */
	private final PullTracker pullTracker = new PullTracker(new WeShopUserInfoTouchListener(this));
	private UserProfile userInfo;
	/**
	 * Set and read only through setMode and getMode.
	 */
	private int mode;
	private String hideAccount;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The header is 150dp tall, converted to pixels.
		int header = DensityUtil.dip2px(context, 150);
		headerView = text(context, R.string.pull_to_refresh, this);
		headerView.setGravity(Gravity.CENTER);
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, header);
		// A negative top margin equal to the height puts the header fully above the top; if the
		// height is 300 pixels, the margin is -300. moveBy brings it down toward 0.
		headerParams.topMargin = -header;
		headerView.setLayoutParams(headerParams);
		headerView.setVisibility(GONE);
		ScrollView scroll = new ScrollView(context);
		// Touches go to the tracker, which follows the pull.
		scroll.setOnTouchListener(pullTracker);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		scroll.addView(content);
		LinearLayout user = row(context, content);
		avatarView = new RoundImageView(context, null);
		user.addView(avatarView, new LayoutParams(DensityUtil.dip2px(context, 70), DensityUtil.dip2px(context, 70)));
		// A text id of 0 leaves the view empty until setText is called.
		nameView = text(context, 0, user);
		nameView.setTextSize(18);
		text(context, R.string.user_refresh, user).setOnClickListener(new UserInfoRefreshClickListener(this));
		loadingView = text(context, R.string.loading, content);
		LinearLayout counts = row(context, content);
		int[] labels = { R.string.user_pay, R.string.user_ship, R.string.user_receive, R.string.user_comment, R.string.user_refund };
		// Listed in the same order as the labels, so cell i opens the orders that its label names.
		OnClickListener[] filters = { new FilterType3ClickListener(this), new FilterType4ClickListener(this), new FilterType5ClickListener(this),
				new FilterType8ClickListener(this), new UserInfoFilterClickListener(this) };
		for (int i = 0; i < 5; i++) {
			LinearLayout cell = new LinearLayout(context);
			cell.setOrientation(VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setOnClickListener(filters[i]);
			countViews[i] = text(context, 0, cell);
			countViews[i].setTextColor(Color.WHITE);
			countViews[i].setBackgroundColor(Color.rgb(229, 57, 53));
			// Hidden until the order counts are filled in.
			countViews[i].setVisibility(GONE);
			text(context, labels[i], cell);
			// Zero width with weight 1 splits the row into five equal columns.
			counts.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		adView = row(context, content);
		// Stays hidden unless bindUserInfo finds a main shop.
		adView.setVisibility(GONE);
	}

	/** Shows the user centre's page. */
	public void bindUserInfo(BaseActivity activity, UserInfoData data, String plusParams) {
		this.activity = activity;
		userInfo = data.user;
		nameView.setText(data.user.name);
		nameView.setOnClickListener(new WeShopHomepageListener(this, data));
		// The avatar task runs at once on the calling thread, not on a new thread.
		new WeShopAvatarLoadTask(this, data, avatarView).run();
		if (userInfo.mainShop != null) {
			adView.setVisibility(VISIBLE);
			adView.setOnClickListener(new UserInfoAdClickListener(this, data));
			// The shop row is labelled with the shop's own name.
			renderShop(userInfo.mainShop, userInfo.mainShop.name);
		}
		if (data.productBlock != null) {
			LinearLayout products = row(getContext(), content);
			image(data.productBlock.bannerAction.imageUrl, products).setOnClickListener(new WeShopBannerListener(this, data));
			OnClickListener[] listeners = { new WeShopProductOneListener(this, data), new WeShopProductTwoListener(this, data) };
			// Starts at index 1 and stops before 3, so product i gets listener i - 1 and product 0
			// is never shown here. Five products show indexes 1 and 2, and two products show only
			// index 1.
			for (int i = 1; i < Math.min(3, data.productBlock.products.size()); i++)
				product((ProductItem) data.productBlock.products.get(i), products).setOnClickListener(listeners[i - 1]);
		}
		if (data.sectionBlock != null) {
			LinearLayout section = row(getContext(), content);
			OnClickListener[] listeners = { new WeShopSectionOneItemListener(this, data), new WeShopSectionTwoItemListener(this, data),
					new WeShopSectionThreeItemListener(this, data) };
			// Shows up to the first three products, each with the listener at its own index.
			for (int i = 0; i < Math.min(3, data.sectionBlock.products.size()); i++)
				product((ProductItem) data.sectionBlock.products.get(i), section).setOnClickListener(listeners[i]);
		}
		if (data.rank != null)
			text(getContext(), 0, content).setText(data.rank.name);
		if (data.rank != null)
			content.getChildAt(content.getChildCount() - 1).setOnClickListener(new WeShopRankListener(this, data));
		if (data.stats != null) {
			LinearLayout stats = row(getContext(), content);
			text(getContext(), 0, stats).setText(data.stats.name);
			stats.getChildAt(0).setOnClickListener(new WeShopStatsListener(this, data));
			text(getContext(), R.string.user_stats_more, stats).setOnClickListener(new WeShopStatsTwoListener(this, data));
		}
		// The null check is part of the loop condition, so a page without a menu adds nothing.
		for (int i = 0; data.menu != null && i < data.menu.products.size(); i++) {
			ProductItem item = (ProductItem) data.menu.products.get(i);
			text(getContext(), 0, content).setText(item.title);
			// Each menu entry's listener gets that item's action type.
			content.getChildAt(content.getChildCount() - 1).setOnClickListener(new UserInfoItemClickListener(this, item.action.type));
		}
		hideAccount = data.hideAccount;
		// The fixed entries always come after the page's optional blocks.
		text(getContext(), R.string.options_title, content).setOnClickListener(new UserInfoOptionsClickListener(this));
		text(getContext(), R.string.user_friends, content).setOnClickListener(new WeShopReportListener(this));
		if (data.footer != null) {
			text(getContext(), 0, content).setText(data.footer.name);
			content.getChildAt(content.getChildCount() - 1).setOnClickListener(new WeShopFooterListener(this, data));
		}
		// Replaces any result listener the activity had before.
		activity.resultListener = new UserInfoActivityResultListener(this);
		// Counts load in the background only after all the views exist.
		new Thread(new OrderCountTask(this)).start();
	}

	/** Shows the user's shop in the ad row: its name and its first product's picture. */
	public void renderShop(UserInfoBlock shop, String name) {
		// The row is cleared first, so repeated calls replace its content instead of adding to it.
		adView.removeAllViews();
		// A shop with no products shows only its name; otherwise the first image URL of its first
		// product is shown.
		if (shop.products.size() > 0)
			image((String) ((ProductItem) shop.products.get(0)).imageUrls.get(0), adView);
		text(getContext(), 0, adView).setText(name);
	}

	private static LinearLayout row(Context context, LinearLayout parent) {
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(16, 16, 16, 16);
		parent.addView(row);
		return row;
	}

	private static TextView text(Context context, int text, LinearLayout parent) {
		TextView view = new TextView(context);
		// Id 0 means no text; the padding is in raw pixels.
		if (text != 0)
			view.setText(text);
		view.setPadding(16, 8, 16, 8);
		parent.addView(view);
		return view;
	}

	private ImageView image(String url, LinearLayout parent) {
		ImageView view = new ImageView(getContext());
		int size = DensityUtil.dip2px(getContext(), 64);
		parent.addView(view, new LayoutParams(size, size));
		// The image is requested at the view's pixel size and uses the activity stored by
		// bindUserInfo.
		activity.imageLoader.loadImage(activity, ImageUrls.getImageUrl(activity, url, size, size), view, size, size, null, 0);
		return view;
	}

	private View product(ProductItem item, LinearLayout parent) {
		LinearLayout cell = new LinearLayout(getContext());
		cell.setOrientation(VERTICAL);
		// A product cell shows the item's first image URL above its title.
		image((String) item.imageUrls.get(0), cell);
		text(getContext(), 0, cell).setText(item.title);
		parent.addView(cell);
		return cell;
	}

	public static String getHideAccount(WeShopUserInfoView v) {
		return v.hideAccount;
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopUserInfoView v) {
		return v.handler;
	}

	public static void setMode(WeShopUserInfoView v, int mode) {
		v.mode = mode;
	}

	public static int getMode(WeShopUserInfoView v) {
		return v.mode;
	}

	public static UserProfile getUserInfo(WeShopUserInfoView v) {
		return v.userInfo;
	}

	public static void setUserInfo(WeShopUserInfoView v, UserProfile userInfo) {
		v.userInfo = userInfo;
	}

	public static TextView getLoadingView(WeShopUserInfoView v) {
		return v.loadingView;
	}

	public static TextView getPayCountView(WeShopUserInfoView v) {
		return v.countViews[0];
	}

	public static TextView getShipCountView(WeShopUserInfoView v) {
		return v.countViews[1];
	}

	public static TextView getReceiveCountView(WeShopUserInfoView v) {
		return v.countViews[2];
	}

	public static TextView getCommentCountView(WeShopUserInfoView v) {
		return v.countViews[3];
	}

	public static TextView getRefundCountView(WeShopUserInfoView v) {
		return v.countViews[4];
	}

	public static ImageView getAvatarView(WeShopUserInfoView v) {
		return v.avatarView;
	}

	public static View getAdView(WeShopUserInfoView v) {
		return v.adView;
	}

	public static View getRefreshIndicator(WeShopUserInfoView v) {
		return v.headerView;
	}

	/**
	 * Returns the same header as getRefreshIndicator.
	 */
	public static View getHeaderView(WeShopUserInfoView v) {
		return v.headerView;
	}

	public static PullTracker getPullTracker(WeShopUserInfoView v) {
		return v.pullTracker;
	}

	/** Loads the order counts again, as after an order list closes. */
	public static void reloadFilterList(WeShopUserInfoView v) {
		// The loading line shows before the thread starts, so it appears at once.
		v.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountTask(v)).start();
	}

	/** A pull far enough down: the counts and the avatar load again. */
	public static void refresh(WeShopUserInfoView v) {
		reloadFilterList(v);
		// The avatar reload is posted to the handler and runs after the count thread has been
		// started.
		v.handler.post(new UserInfoAvatarLoader(v));
	}

	/** Moves the pull header by the step, between hidden and fully shown. */
	public static void moveBy(WeShopUserInfoView v, int step) {
		LayoutParams params = (LayoutParams) v.headerView.getLayoutParams();
		// Clamps the margin between minus the height and 0. With a height of 300 and a margin of
		// -300, a step of 120 gives -180. From -180, a step of 400 stops at 0, and a step of -500
		// stops at -300.
		params.topMargin = Math.max(-params.height, Math.min(0, params.topMargin + step));
		v.headerView.setLayoutParams(params);
		// Fully hidden sets the header to GONE; moveBy itself never makes the header visible.
		if (params.topMargin == -params.height)
			v.headerView.setVisibility(GONE);
	}

	public static void showError(WeShopUserInfoView v, BaseActivity activity, String message) {
		// Posted to the handler, so the dialog is built on the handler's thread even when this is
		// called from a worker thread.
		v.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(message)
						.setPositiveButton(R.string.dialog_confirm, new WeShopDismissListener(v)).show();
			}
		});
	}
}
