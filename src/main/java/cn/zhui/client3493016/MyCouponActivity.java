/*
 * Shows the user's coupons, page by page, in a PagedListView with a header row and an empty view.
 * Each network step runs on a new thread: CouponPageLoadTask loads one page, CouponLoadTask the
 * whole list, CouponDrawTask redeems a code, and AcceptCouponTask or RejectCouponTask answers a
 * coupon. Each task is handed the activity and can reach the CouponHandler, the dialog, the views
 * and the page state through the static getters and setters. currentPage is the shared cursor:
 * loadCoupons resets it to 1, and the scroll listener raises it before starting the next page
 * load.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3493016.component.PagedListView;
import unnamed.AcceptCouponTask;
import unnamed.CartSpec;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons, page by page: redeem a code, accept or reject a coupon that was sent to me, open a
 * coupon's action.
 */
public class MyCouponActivity extends Activity implements AbsListView.OnScrollListener {
	private Handler handler;
	/**
	 * Loading dialog that drawCoupon shows before redeeming a code; this class never hides it, so
	 * other code must.
	 */
	private Dialog progressDialog;
	private PagedListView listView;
	private View emptyView;
	/** The coupons shown. */
	private ArrayList couponList;
	/** The pages loaded so far. */
	private ArrayList coupons = new ArrayList();
	private CouponListResponse pageResponse;
	/**
	 * Pages count from 1; the value is read by the page-load task through getCurrentPage.
	 */
	private int currentPage = 1;
	private int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		setTitle(R.string.my_coupon);
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		listView = (PagedListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		// The header is not selectable (the false argument), and it counts as position 0, so item
		// positions given to the click listener are one higher than the coupon's index.
		listView.addHeaderView(getLayoutInflater().inflate(R.layout.coupon_list_header, null), null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(this);
		emptyView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Posting to the handler runs the reload after the click has returned, on the main
				// thread.
				handler.post(new CouponReloadRunnable(MyCouponActivity.this));
			}
		});
		findViewById(R.id.coupon_refresh).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
			}
		});
		findViewById(R.id.coupon_redeem).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Dialog dialog = new Dialog(MyCouponActivity.this);
				dialog.setTitle(R.string.coupon_redeem);
				dialog.setContentView(R.layout.coupon_redeem_dialog);
				EditText input = (EditText) dialog.findViewById(R.id.coupon_key);
				// The OK listener is given the input field and the dialog, so it can read the
				// entered code and close the dialog.
				dialog.findViewById(R.id.coupon_redeem_ok).setOnClickListener(new CouponRedeemClickListener(MyCouponActivity.this, input, dialog));
				dialog.findViewById(R.id.coupon_redeem_cancel).setOnClickListener(new DialogDismissListener(MyCouponActivity.this, dialog));
				dialog.show();
			}
		});
		// Loads the first page as soon as the screen is built.
		loadCoupons(this);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
		// The next page loads only when scrolling has stopped, the list is not marked allLoaded,
		// and the last row is visible. For example, with a header and 20 coupons, getCount is 21,
		// so the last visible position must reach 20.
		if (state == SCROLL_STATE_IDLE && !listView.allLoaded && view.getLastVisiblePosition() >= view.getCount() - 1) {
			// Raised before the thread starts, so the task fetches the new page number.
			currentPage++;
			new Thread(new CouponPageLoadTask(this)).start();
		}
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
	}

	/** Loads the first page again. */
	public static void loadCoupons(MyCouponActivity activity) {
		activity.currentPage = 1;
		new Thread(new CouponPageLoadTask(activity)).start();
	}

	/** Reloads the whole list, after the server changed it or a page joined it. */
	public static void refreshList(MyCouponActivity activity) {
		new Thread(new CouponLoadTask(activity)).start();
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// The dialog is shown on the calling (main) thread before the work moves to the background
		// thread.
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Shows the coupon that a code gave; closing it reloads the list. */
	public static void showDrawResult(MyCouponActivity activity, CartSpec coupon) {
		// Builds and shows a dialog, so showDrawResult must be called on the main thread.
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_drawn);
		dialog.setContentView(R.layout.coupon_draw_result);
		((TextView) dialog.findViewById(R.id.coupon_drawn_title)).setText(coupon.title);
		dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new DismissDialogClickListener(activity, dialog));
		dialog.show();
	}

	/** Accepts a coupon that was sent to the user. */
	public static void handlePrimaryAction(MyCouponActivity activity, int couponId) {
		new Thread(new AcceptCouponTask(activity, couponId)).start();
	}

	/** Rejects a coupon that was sent to the user. */
	public static void handleSecondaryAction(MyCouponActivity activity, int couponId) {
		new Thread(new RejectCouponTask(activity, couponId)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static PagedListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCouponList(MyCouponActivity activity) {
		return activity.couponList;
	}

	public static void setCouponList(MyCouponActivity activity, ArrayList coupons) {
		activity.couponList = coupons;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
