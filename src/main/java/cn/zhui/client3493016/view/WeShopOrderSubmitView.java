/*
 * A single-item purchase screen inflated from a layout. The constructor wires the discount, submit
 * and quantity clicks and starts an OrderSubmitPanel with discount id 0 on a new thread. Results
 * come back through the shared discountListener, and showGoods draws the name, price, quantity,
 * fee and total. Choosing a quantity opens a range dialog; when it closes, the checked discount is
 * found and a new OrderSubmitPanel recomputes the amounts. The fee, discount and total fields
 * persist between recomputes and are changed only through the static setters.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.MyRange;
import unnamed.ActionItem;
import unnamed.CartSpec;
import unnamed.DismissDialogListener5;
import unnamed.OrderSubmitDiscountClickListener;
import unnamed.OrderSubmitPanel;
import unnamed.OrderSubmitResponse;
import unnamed.WeShopOrderSubmitClickListener;
import unnamed.WeShopOrderRangeClickListener;

/** Buying an item at once: its quantity, shipping fee, discount and total, then the order. */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private Handler handler = new Handler();
	private OrderSubmitResponse response;
	/**
	 * The same instance handles clicks on the discount view and is given to every
	 * OrderSubmitPanel.
	 */
	private OrderSubmitDiscountClickListener discountListener = new OrderSubmitDiscountClickListener(this);
	/**
	 * Kept across recomputes and added into the total by showGoods until setFeeAmount changes it.
	 */
	private double feeAmount;
	/**
	 * Added, not subtracted, into the total, so its sign decides whether it lowers the price.
	 */
	private double discountAmount;
	private double total;

	public WeShopOrderSubmitView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit, this);
		findViewById(R.id.order_submit_discount).setOnClickListener(discountListener);
		findViewById(R.id.order_submit_button).setOnClickListener(new WeShopOrderSubmitClickListener(this));
		getQuantityView(this).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Before the first response arrives there is no stock or quantity, so the tap is
				// ignored.
				if (response != null)
					showRange();
			}
		});
		// The first calculation uses discount id 0.
		new Thread(new OrderSubmitPanel(discountListener, 0)).start();
	}

	/** The quantity picker; when it closes the amounts are worked out again. */
	private void showRange() {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(VERTICAL);
		// The range runs from 1 to the stock and starts at the current quantity; a stock of 0
		// still gives a range of 1 to 1.
		MyRange range = new MyRange(activity, 1, Math.max(1, response.stock), response.quantity);
		layout.addView(range);
		Button ok = new Button(activity);
		ok.setText(R.string.dialog_confirm);
		ok.setOnClickListener(new WeShopOrderRangeClickListener(this, dialog, range));
		layout.addView(ok);
		dialog.setContentView(layout);
		// Runs on every dismiss, whether by the button or by backing out, so the amounts are
		// always recomputed.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				int discountId = 0;
				// The last checked discount wins, and 0 means none. For example, checked ids 3 and
				// 7 give 7.
				for (int i = 0; i < response.discounts.size(); i++)
					if (((CartSpec) response.discounts.get(i)).checked)
						discountId = ((CartSpec) response.discounts.get(i)).id;
				new Thread(new OrderSubmitPanel(discountListener, discountId)).start();
			}
		});
		dialog.show();
	}

	/** The item and its amount for the quantity; the fee and discount taken before stay in the total until swapped. */
	public static void showGoods(WeShopOrderSubmitView view, OrderSubmitResponse response) {
		((TextView) view.findViewById(R.id.order_submit_name)).setText(response.name);
		((TextView) view.findViewById(R.id.order_submit_price)).setText(getCurrencySymbol(view) + String.format("%.2f", response.price));
		getQuantityView(view).setText(String.format(view.getResources().getString(R.string.buy_count_format), response.quantity));
		// The fee line is updated only when a fee option is selected, and its amount is appended
		// unformatted.
		if (response.feeInfo != null && response.feeInfo.selected != null)
			((TextView) view.findViewById(R.id.order_submit_fee)).setText(view.getResources().getString(R.string.shipping_fee_label) + " "
					+ getCurrencySymbol(view) + response.feeInfo.selected.amount);
		// For example, goods 100, fee 8 and discount -5 give a total of 103, shown as "¥103.00".
		view.total = response.goodsAmount + view.feeAmount + view.discountAmount;
		getTotalText(view).setText(getCurrencySymbol(view) + String.format("%.2f", view.total));
	}

	/** The item and quantity to work the amounts out for. */
	public static String getItemQuery(WeShopOrderSubmitView view) {
		// For example, "&ID=9" with quantity 2 gives "ID=9&Quantity=2"; before any response it
		// gives just "ID=9".
		return view.item.actionParam.replaceFirst("^&", "") + (view.response == null ? "" : "&Quantity=" + view.response.quantity);
	}

	public static void showError(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// The dialog has no title, and confirming hands the dismiss to a listener built with this
		// view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_confirm, new DismissDialogListener5(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderSubmitResponse getOrderData(WeShopOrderSubmitView view) {
		return view.response;
	}

	public static void setResponse(WeShopOrderSubmitView view, OrderSubmitResponse response) {
		view.response = response;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_submit_quantity);
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_submit_total);
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return "¥";
	}

	public static double getFeeAmount(WeShopOrderSubmitView view) {
		return view.feeAmount;
	}

	public static void setFeeAmount(WeShopOrderSubmitView view, double amount) {
		view.feeAmount = amount;
	}

	public static double getDiscountAmount(WeShopOrderSubmitView view) {
		return view.discountAmount;
	}

	public static void setDiscountAmount(WeShopOrderSubmitView view, double amount) {
		view.discountAmount = amount;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		// Changes only the field; the shown total text is set only in showGoods.
		view.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}
}
