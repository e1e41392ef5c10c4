/*
 * Shows the cart and lets the user check items, select or clear them all, and go to checkout. The
 * cart is loaded by LoadCartTask on one shared background HandlerThread, and the screen is then
 * updated by CartListUpdater on the view's own handler. cartItems is the list that the select-all,
 * checkout and total code all walk. The CartItem.selected flags are the single record of what is
 * checked, and the adapter is notified after bulk changes. Checkout starts a new BaseActivity for
 * result with the comma-joined ids of the checked priced items, and ActivityResultHandler receives
 * the outcome.
 */
package cn.zhui.client3493016.view;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartListUpdater;
import unnamed.CartResult;
import unnamed.LoadCartTask;

/** The cart: the items of each shop, checked for checkout, and their total. */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	/**
	 * Static, so it is shared by every cart view; onClick checks it for null because the list may
	 * not have been built yet.
	 */
	private static CartAdapter cartAdapter;
	/** Loads the cart off the screen's thread; being a looper, it can show the dialog of a failed load. */
	private static Handler loader;
	public HashMap checkStates = new HashMap();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private CartResult cartResult;
	private ArrayList cartItems = new ArrayList();
	/**
	 * Starts at -1, before any row is set through setSelectedPosition.
	 */
	private int selectedPosition = -1;
	private int selectedId;
	private boolean loggedIn;

	public WeShopCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_cart, this);
		findViewById(R.id.cart_select_all).setOnClickListener(this);
		findViewById(R.id.cart_checkout).setOnClickListener(this);
		// Replaces any result listener the activity had, so the checkout's result comes back to
		// this view.
		activity.resultListener = new ActivityResultHandler(this);
		refreshCart(this);
	}

	public void onClick(View view) {
		if (view.getId() == R.id.cart_select_all) {
			// all becomes true if any item is unchecked. With items [checked, unchecked] the click
			// checks both. With both already checked, all stays false and the click clears both.
			// An empty cart gives false and only sets the icon.
			boolean all = false;
			for (int i = 0; i < cartItems.size(); i++)
				all |= !((CartItem) cartItems.get(i)).selected;
			getIconView(this).setImageResource(all ? R.drawable.icon_select_selected : R.drawable.icon_select_disable);
			for (int i = 0; i < cartItems.size(); i++)
				((CartItem) cartItems.get(i)).selected = all;
			showTotal(this);
			if (cartAdapter != null)
				cartAdapter.notifyDataSetChanged();
			return;
		}
		String ids = "";
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem item = (CartItem) cartItems.get(i);
			// Only checked items that have a price are sent. Items 5 and 9 give "5,9" and the
			// param "&ItemIDs=5,9"; items without a price are skipped even when checked.
			if (item.price != null && item.selected)
				ids += (ids.equals("") ? "" : ",") + item.itemId;
		}
		if (ids.equals("")) {
			Toast.makeText(activity, R.string.cart_none_selected, Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem action = new ActionItem();
		// The param goes both in the ActionItem and as a separate extra, and request code 60123
		// lets the returning result be told apart.
		action.type = 200132;
		action.title = activity.getString(R.string.cart_checkout);
		action.actionParam = "&ItemIDs=" + ids;
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ActionParam", action.actionParam);
		activity.startActivityForResult(intent, 60123);
	}

	public static void refreshCart(WeShopCartView view) {
		// Created once per process, because loader is static; every cart view posts to the same
		// thread, so loads run one at a time in the order posted.
		if (loader == null) {
			HandlerThread thread = new HandlerThread("cart");
			thread.start();
			loader = new Handler(thread.getLooper());
		}
		loader.post(new LoadCartTask(view));
	}

	public static void showCartContent(WeShopCartView view) {
		// Called from the loading thread; the list is rebuilt on the handler's thread, the one
		// that built the view.
		view.handler.post(new CartListUpdater(view));
	}

	/** Shows the sum of the checked items. */
	public static void showTotal(WeShopCartView view) {
		double total = 0;
		for (int i = 0; i < view.cartItems.size(); i++) {
			CartItem item = (CartItem) view.cartItems.get(i);
			// Counts the same items as checkout. Two checked items at 3.5 with counts 1 and 2 give
			// 10.5, shown as "10.50" through String.format with the default locale.
			if (item.price != null && item.selected)
				total += item.price.value * item.count;
		}
		getTotalText(view).setText(String.format("%.2f", total));
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static CartResult getCartResult(WeShopCartView view) {
		return view.cartResult;
	}

	/** A cart is only given to a user who is logged in. */
	public static void setCartResult(WeShopCartView view, CartResult result) {
		// result and its status must be non-null; a failed status marks the user as logged out.
		view.cartResult = result;
		view.loggedIn = result.status.success;
	}

	public static ArrayList getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList items) {
		view.cartItems = items;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return (TextView) view.findViewById(R.id.cart_total);
	}

	public static ListView getListView(WeShopCartView view) {
		return (ListView) view.findViewById(R.id.cart_list);
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static int getSelectedPosition(WeShopCartView view) {
		return view.selectedPosition;
	}

	public static void setSelectedPosition(WeShopCartView view, int position) {
		view.selectedPosition = position;
	}

	public static void setSelectedId(WeShopCartView view, int id) {
		view.selectedId = id;
	}

	public static boolean isLoggedIn(WeShopCartView view) {
		return view.loggedIn;
	}

	public static void setLoggedIn(WeShopCartView view, boolean loggedIn) {
		view.loggedIn = loggedIn;
	}

	public static ImageView getIconView(WeShopCartView view) {
		return (ImageView) view.findViewById(R.id.cart_select_all);
	}
}
