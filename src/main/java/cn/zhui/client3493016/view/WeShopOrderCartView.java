/*
 * A checkout screen inflated from a layout. Receiver, edit and submit clicks go to helper
 * listeners, and activity results are forwarded to an AddressResultListener. The cart is fetched
 * on a background thread and parsed into OrderCartData. showCart then runs on the handler's thread
 * and builds, for each seller group, its promotion lines, coupon specs, a spec selection and a
 * comment holder, all keyed by the group's position. Helpers change the running spec amount,
 * shipping fee, receiver ids and the appended comment and coupon query text through the static
 * accessors. The two param getters drain their text, so each submit reads them once.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.ActivityResultListener;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CancelDialogListener;
import unnamed.CartEditClickListener;
import unnamed.CartSpec;
import unnamed.CartSpecListener;
import unnamed.CartSpecSelection;
import unnamed.HttpUtil;
import unnamed.ImageUrls;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartData;
import unnamed.OrderCartDiscountAdapter;
import unnamed.OrderCartInfo;
import unnamed.OrderCartItem;
import unnamed.OrderCartSelection;
import unnamed.SubmitOrderClickListener;

/**
 * Checkout: the receiver, the items of each shop with its shipping and discounts, the total, and
 * the order's submit. The first line of each shop's group tells its shipping.
 */
public class WeShopOrderCartView extends LinearLayout {
	/**
	 * Group position mapped to the CartSpec list parsed from that group's "Coupons" array.
	 */
	public HashMap specOptions = new HashMap();
	/**
	 * One CartSpecSelection for each group, in group order, each carrying that group's SellerID.
	 */
	public ArrayList specSelections = new ArrayList();
	/**
	 * Group position mapped to its OrderCartInfo list; cartGroups holds the same list objects.
	 */
	public HashMap promotionInfoMap = new HashMap();
	public ArrayList cartGroups = new ArrayList();
	/**
	 * One OrderCartSelection for each group, in group order, each carrying that group's SellerID.
	 */
	public ArrayList sellerComments = new ArrayList();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private OrderCartData cartData;
	private OrderCartAdapter cartAdapter;
	private long receiverId;
	private int lastReceiverId;
	/**
	 * Running sum changed only through addSpecPrice and removeSpecPrice.
	 */
	private double specAmount;
	/**
	 * Summed through updateShippingFee and set back to 0 when setLastReceiverId changes the
	 * receiver.
	 */
	private double shippingFee;
	/**
	 * -1 stands for no discount chosen yet.
	 */
	private int selectedDiscountId = -1;
	/**
	 * Query text appended by helpers and drained by getSellerCommentParams at submit; it starts
	 * empty.
	 */
	private String sellerCommentParams = "";
	private String couponParams = "";

	public WeShopOrderCartView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		// Created before the thread starts, because that thread dismisses it.
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.order_cart_receiver).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.order_cart_edit).setOnClickListener(new CartEditClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new SubmitOrderClickListener(this));
		final AddressResultListener addressResult = new AddressResultListener(this);
		activity.resultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				addressResult.onActivityResult(requestCode, resultCode, data);
				// The address listener sees every result first; a result code of 1 also closes the
				// whole screen.
				if (resultCode == 1)
					activity.finish();
			}
		};
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// Only one leading "&" is stripped; for example, "&CartID=5" becomes
					// "CartID=5".
					final OrderCartData data = new OrderCartData(HttpUtil.request(activity,
							ImageUrls.shopUrl(activity, "/weshop/order/WsOrderCart", item.actionParam.replaceFirst("^&", "")), 0, true, false));
					// showCart touches views, so it runs through the handler and not on the
					// request thread.
					handler.post(new Runnable() {
						public void run() {
							showCart(data, addressResult);
						}
					});
				} catch (Exception e) {
					// On failure nothing is shown to the user, but the dialog below is still
					// dismissed.
					e.printStackTrace();
				}
				// Reached after both success and exception, so the spinner always closes.
				progressDialog.dismiss();
			}
		}).start();
	}

	private void showCart(OrderCartData data, AddressResultListener addressResult) {
		// When the status fails, only a message is shown and cartData stays unset, so getCartId
		// and the amount getters would throw.
		if (!data.status.success) {
			showMessage(this, activity, data.status.message);
			return;
		}
		cartData = data;
		ArrayList items = new ArrayList();
		// A null groups array yields no groups. The index i is the key used in every per-group map
		// and list.
		for (int i = 0; data.groups != null && i < data.groups.length(); i++) {
			JSONObject group = data.groups.optJSONObject(i);
			ArrayList infos = new ArrayList();
			JSONArray array = group.optJSONArray("Infos");
			for (int j = 0; array != null && j < array.length(); j++) {
				OrderCartInfo info = new OrderCartInfo(this);
				info.sellerId = group.optInt("SellerID");
				info.code = array.optJSONObject(j).optString("Code");
				info.name = array.optJSONObject(j).optString("Name");
				infos.add(info);
			}
			promotionInfoMap.put(i, infos);
			cartGroups.add(infos);
			ArrayList specs = new ArrayList();
			array = group.optJSONArray("Coupons");
			for (int j = 0; array != null && j < array.length(); j++)
				specs.add(new CartSpec(array.optJSONObject(j)));
			specOptions.put(i, specs);
			CartSpecSelection selection = new CartSpecSelection(this);
			selection.sellerId = group.optInt("SellerID");
			specSelections.add(selection);
			OrderCartSelection comment = new OrderCartSelection(this);
			comment.sellerId = group.optInt("SellerID");
			sellerComments.add(comment);
			array = group.optJSONArray("Items");
			// Items from all groups go into one flat list, each tagged with its group index. For
			// example, 2 items in group 0 and 1 in group 1 give rows tagged 0, 0, 1.
			for (int j = 0; array != null && j < array.length(); j++)
				items.add(new OrderCartItem(array.optJSONObject(j), i));
		}
		cartAdapter = new OrderCartAdapter(this, items, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(cartAdapter);
		// The first total leaves out spec and shipping amounts. For example, goods 120.5 and
		// discount 10 give "¥110.50".
		getTotalView(this).setText(getCurrencySymbol(this) + String.format("%.2f", data.goodsAmount - data.discountAmount));
		if (data.receiver != null) {
			// A receiver already on the cart is fed through the address listener as if returned
			// from the picker, so it shows without a pick.
			addressResult.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
		}
	}

	public static void showDiscountDialog(WeShopOrderCartView view, int groupId, List promotions, ArrayList specs) {
		LinearLayout layout = new LinearLayout(view.activity);
		layout.setOrientation(VERTICAL);
		LinearLayout lines = new LinearLayout(view.activity);
		lines.setOrientation(VERTICAL);
		view.fillPromotionLayout(promotions, lines);
		layout.addView(lines);
		ListView list = new ListView(view.activity);
		list.setAdapter(new OrderCartDiscountAdapter(view, view.activity, specs));
		layout.addView(list);
		// Built with create() rather than show() so the item listener below can be given the
		// dialog before it appears.
		AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.select_promo).setView(layout)
				.setNegativeButton(R.string.Cancel, new CancelDialogListener(view)).create();
		// CartSpecListener gets the group id and the dialog, so a pick applies to that group's
		// specs.
		list.setOnItemClickListener(new CartSpecListener(view, groupId, dialog));
		dialog.show();
	}

	/** One line a promotion of the shop: its label and what it gives. */
	public void fillPromotionLayout(List infos, LinearLayout layout) {
		// Cleared first, so calling this again on the same layout replaces the lines instead of
		// adding to them.
		layout.removeAllViews();
		for (int i = 0; i < infos.size(); i++) {
			TextView line = new TextView(activity);
			// Each line reads code, a space, then name.
			line.setText(((OrderCartInfo) infos.get(i)).code + " " + ((OrderCartInfo) infos.get(i)).name);
			layout.addView(line);
		}
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		ActionRouter.showMessage(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static OrderCartData getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static String getCartId(WeShopOrderCartView view) {
		// Throws if the cart has not loaded successfully.
		return view.cartData.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	/** Another receiver has its shipping worked out anew, so the fees of the one before are dropped. */
	public static void setLastReceiverId(WeShopOrderCartView view, int id) {
		view.lastReceiverId = id;
		view.shippingFee = 0;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_receiver_name);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_receiver_address);
	}

	public static TextView getNoReceiverView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_no_receiver);
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.cartAdapter;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return "¥";
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_total);
	}

	public static double getGoodsAmount(WeShopOrderCartView view) {
		return view.cartData.goodsAmount;
	}

	public static double getDiscountAmount(WeShopOrderCartView view) {
		return view.cartData.discountAmount;
	}

	public static double getSpecAmount(WeShopOrderCartView view) {
		return view.specAmount;
	}

	public static double getShippingFee(WeShopOrderCartView view) {
		return view.shippingFee;
	}

	public static void addSpecPrice(WeShopOrderCartView view, double price) {
		view.specAmount += price;
	}

	public static void removeSpecPrice(WeShopOrderCartView view, double price) {
		view.specAmount -= price;
	}

	public static void updateShippingFee(WeShopOrderCartView view, double fee) {
		// Adds to the current fee rather than replacing it, so fees for several groups sum.
		view.shippingFee += fee;
	}

	public static void setSelectedDiscountId(WeShopOrderCartView view, int id) {
		view.selectedDiscountId = id;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		view.sellerCommentParams += param;
	}

	public static void appendCoupon(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	/** The notes appended for this submit; the next submit appends its own afresh. */
	public static String getSellerCommentParams(WeShopOrderCartView view) {
		String params = view.sellerCommentParams;
		// Read and clear: after appending "&a=1" and "&b=2", the first call returns "&a=1&b=2" and
		// a second call returns "".
		view.sellerCommentParams = "";
		return params;
	}

	/** The coupons appended for this submit; the next submit appends its own afresh. */
	public static String getCouponParams(WeShopOrderCartView view) {
		String params = view.couponParams;
		// Same read-and-clear as getSellerCommentParams, for the coupon text.
		view.couponParams = "";
		return params;
	}
}
