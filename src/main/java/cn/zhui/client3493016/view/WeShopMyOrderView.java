/*
 * Lists orders in a vertical layout: a clickable home line, a top progress bar shown from the
 * start, the list, and a hidden footer bar. The constructor starts loadTask on a new thread. Each
 * load stores an OrderListResult, then calls onOrdersLoaded, which posts the row update and the
 * footer hiding to the handler. Any activity result, whatever its codes, runs reload, which resets
 * paging and the rows and starts loadTask again. Helpers share the paging counters, the loading
 * flag, the rows, the adapter and the last scroll position through the static accessors.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.ActivityResultListener;
import unnamed.DismissDialogListener4;
import unnamed.ItemProvider;
import unnamed.MyOrderHomeClickListener;
import unnamed.OrderItem;
import unnamed.OrderListAdapter;
import unnamed.OrderListScrollListener;
import unnamed.OrderListResult;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;

/**
 * My orders, 20 a page, in the state that the action names ("FilterType=N"); the next page loads at
 * the list's end, and the list loads again when a screen that it opened comes back.
 */
public class WeShopMyOrderView extends LinearLayout implements ItemProvider {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Rows of every loaded page, appended in order; reload empties it.
	 */
	private final ArrayList orders = new ArrayList();
	private final ListView listView;
	/**
	 * Visible from construction; showMessage hides it and reload shows it again.
	 */
	private final View loadingView;
	private final View footerView;
	private final Runnable loadTask = new OrderLoadRunnable(this);
	/**
	 * Ignores the request and result codes: every result from a screen opened here reloads from
	 * page 1.
	 */
	private final ActivityResultListener resultListener = new ActivityResultListener() {
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			reload();
		}
	};
	private OrderListResult orderResult;
	private OrderListAdapter adapter;
	private int pageIndex = 1;
	private int pageCount = 1;
	private boolean loading;
	/**
	 * -1 means no first-visible position has been recorded; reload puts it back to -1.
	 */
	private int lastFirstVisible = -1;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		TextView home = new TextView(activity);
		home.setText(R.string.order_home);
		home.setPadding(16, 12, 16, 12);
		home.setOnClickListener(new MyOrderHomeClickListener(this));
		addView(home);
		loadingView = new ProgressBar(activity);
		addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(activity);
		listView.setOnScrollListener(new OrderListScrollListener(this));
		// Height 0 with weight 1 lets the list fill what the home line and both bars leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new ProgressBar(activity);
		footerView.setVisibility(GONE);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Replaces the activity's previous listener, so results now reach resultListener.
		activity.resultListener = resultListener;
		new Thread(loadTask).start();
	}

	/**
	 * Resets the position and the rows before starting the thread, so the new first page is not
	 * appended after the old rows. pageCount keeps its old value until onOrdersLoaded replaces it.
	 */
	private void reload() {
		pageIndex = 1;
		lastFirstVisible = -1;
		orders.clear();
		loadingView.setVisibility(VISIBLE);
		// A new Thread runs the same loadTask instance each time.
		new Thread(loadTask).start();
	}

	/** Opens the detail of the order that the goods belong to. */
	public void showOrder(OrderItem item) {
		ActionItem detail = new ActionItem();
		// The action is routed by this type number, with its title taken from a string resource.
		detail.type = 234;
		detail.title = activity.getString(R.string.order_detail);
		// Names the order by id; for example, orderId 57 gives "OID=57".
		detail.actionParam = "OID=" + item.orderId;
		// The third argument is passed as null.
		ActionRouter.route(activity, detail, null);
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	public static void showMessage(WeShopMyOrderView v, Context context, String message) {
		// Both progress bars are hidden so none stays spinning behind the message.
		v.footerView.setVisibility(GONE);
		v.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(context).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new DismissDialogListener4(v)).show();
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
		v.orderResult = result;
	}

	/** Called on the loading thread: the page is shown on the screen's thread. */
	public static void onOrdersLoaded(WeShopMyOrderView v) {
		// orderResult must already be set by setOrderResult, or this throws.
		v.pageCount = v.orderResult.pageCount;
		// The two posts run in this order on the handler's thread: the rows update first, then the
		// footer is hidden.
		v.handler.post(new OrderListUpdateRunnable(v));
		v.handler.post(new Runnable() {
			public void run() {
				v.footerView.setVisibility(GONE);
			}
		});
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static ItemProvider getItemProvider(WeShopMyOrderView v) {
		return v;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.loadingView;
	}

	public static View getFooterView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	public static int getPageIndex(WeShopMyOrderView v) {
		return v.pageIndex;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		return v.pageCount;
	}

	public static void increasePage(WeShopMyOrderView v) {
		v.pageIndex++;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static int getLastFirstVisible(WeShopMyOrderView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopMyOrderView v, int first) {
		v.lastFirstVisible = first;
	}

	public static ActivityResultListener getResultListener(WeShopMyOrderView v) {
		return v.resultListener;
	}
}
