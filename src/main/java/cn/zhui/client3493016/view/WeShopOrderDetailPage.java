/*
 * A vertical layout holding a list and an action bar below it. The constructor installs the
 * activity's result handler and starts loadTask on a new thread. showOrderDetail reads
 * orderDetail, so setOrderDetail must run before it. It rebuilds the list adapter and the buttons
 * on the handler's thread, one button for each of the order's actions. Helpers reach the activity,
 * handler, detail and load task through the static accessors.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActivityResultHandler;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailPrimaryActionListener;
import unnamed.OrderDetailSecondaryActionListener;
import unnamed.OrderDetailSelectListener;
import unnamed.WeShopOrderAdapter;
import unnamed.WeShopOrderDetail;

/**
 * One order (the screen's page key): its goods with their actions, its summary, and the order's
 * actions below; it loads again when a page that it opened changes the order.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final Runnable loadTask = new OrderDetailLoadTask(this);
	private final ListView listView;
	/**
	 * Filled with one equal-width button for each action each time the detail is shown.
	 */
	private final LinearLayout actionBar;
	private WeShopOrderDetail orderDetail;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		actionBar = new LinearLayout(activity);
		addView(actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Replaces the activity's earlier result listener with this page's handler.
		activity.resultListener = new OrderDetailActivityResultHandler(this);
		new Thread(loadTask).start();
	}

	/** Called on the loading thread: the order is shown on the screen's thread. */
	public void showOrderDetail() {
		handler.post(new Runnable() {
			public void run() {
				// A new adapter on every call replaces the previous one entirely.
				listView.setAdapter(new WeShopOrderAdapter(WeShopOrderDetailPage.this, activity, orderDetail));
				// Old buttons are removed first so a reload does not stack a second set.
				actionBar.removeAllViews();
				for (int i = 0; i < orderDetail.actions.size(); i++) {
					ActionItem action = (ActionItem) orderDetail.actions.get(i);
					TextView button = new TextView(activity);
					button.setText(action.title);
					button.setGravity(Gravity.CENTER);
					button.setPadding(0, 24, 0, 24);
					// Position 1 is styled dark with white text; every other position is light
					// with dark grey text.
					button.setTextColor(i == 1 ? Color.WHITE : 0xFF333333);
					button.setBackgroundResource(i == 1 ? R.drawable.btn_order_dark : R.drawable.btn_order_light);
					// A disabled action still gets its button, but it cannot be pressed.
					button.setEnabled(action.enabled);
					// The listener depends on position: 0 gets the primary listener with its
					// action, 1 gets the select listener with no action, and 2 onward get the
					// secondary listener with their action. For example, three actions map to
					// primary, select and secondary.
					button.setOnClickListener(i == 0 ? new OrderDetailPrimaryActionListener(WeShopOrderDetailPage.this, action)
							: i == 1 ? new OrderDetailSelectListener(WeShopOrderDetailPage.this) : new OrderDetailSecondaryActionListener(WeShopOrderDetailPage.this, action));
					// Width 0 with weight 1 splits the bar evenly; for example, three buttons each
					// get a third.
					actionBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static WeShopOrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, WeShopOrderDetail detail) {
		page.orderDetail = detail;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static void showError(WeShopOrderDetailPage page, Context context, String message) {
		// The confirm button's listener is given this page.
		new AlertDialog.Builder(context).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new OrderDetailDismissListener(page)).show();
	}
}
