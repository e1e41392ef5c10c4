/*
 * Shows one nearby shop in a layout of text fields, a logo and a WebView, and fills them once a
 * ShopDetail is handed in. The constructor inflates the layout, keeps each child view in a final
 * field, and gives the WebView its page, download and JavaScript-alert handlers. setDetail records
 * the activity and the detail, wires the phone field to DialClickListener2, and posts
 * DetailInfoLoader to the view's handler. The loader and the listeners reach the fields through
 * the static getters, which is why every child view has one.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.AroundDownloadConfirmListener;
import unnamed.AroundWebViewClient;
import unnamed.DetailInfoLoader;
import unnamed.DialClickListener2;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetail;

/** A nearby shop: name, logo, hours, summary, address, phone, discount and its web page. */
public class WeShopAroundDetailView extends LinearLayout {
	/**
	 * Bound to the looper of the thread that builds the view, so DetailInfoLoader and anything
	 * else posted here run on that thread.
	 */
	private final Handler uiHandler = new Handler();
	private BaseActivity activity;
	private ShopDetail shopDetail;
	private final TextView nameText;
	private final ImageView logoView;
	private final TextView hoursText;
	private final TextView summaryText;
	private final TextView addressText;
	private final TextView phoneText;
	private final TextView noteText;
	private final TextView discountBadge;
	private final WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_around_detail, this);
		nameText = (TextView) findViewById(R.id.detail_name);
		logoView = (ImageView) findViewById(R.id.detail_logo);
		hoursText = (TextView) findViewById(R.id.detail_hours);
		summaryText = (TextView) findViewById(R.id.detail_summary);
		addressText = (TextView) findViewById(R.id.detail_address);
		phoneText = (TextView) findViewById(R.id.detail_phone);
		noteText = (TextView) findViewById(R.id.detail_note);
		discountBadge = (TextView) findViewById(R.id.detail_discount);
		webView = (WebView) findViewById(R.id.detail_web);
		// Each handler gets this view so it can reach the fields through the static getters;
		// JsAlertChromeClient also wraps a plain WebChromeClient for whatever it does not handle
		// itself.
		webView.setWebViewClient(new AroundWebViewClient(this));
		webView.setDownloadListener(new AroundDownloadConfirmListener(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
	}

	public void setDetail(BaseActivity activity, ShopDetail detail) {
		// Both fields must be set before the post below, because DetailInfoLoader reads them
		// through getActivity and getShopDetail. The post also runs only after the current message
		// has finished.
		this.activity = activity;
		shopDetail = detail;
		// The listener is replaced on every call, so the phone field dials for the latest detail
		// given.
		phoneText.setOnClickListener(new DialClickListener2(this, detail));
		uiHandler.post(new DetailInfoLoader(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static ShopDetail getShopDetail(WeShopAroundDetailView view) {
		return view.shopDetail;
	}

	public static TextView getNameText(WeShopAroundDetailView view) {
		return view.nameText;
	}

	public static ImageView getLogoView(WeShopAroundDetailView view) {
		return view.logoView;
	}

	public static TextView getHoursText(WeShopAroundDetailView view) {
		return view.hoursText;
	}

	public static TextView getSummaryText(WeShopAroundDetailView view) {
		return view.summaryText;
	}

	public static TextView getAddressText(WeShopAroundDetailView view) {
		return view.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView view) {
		return view.phoneText;
	}

	public static TextView getNoteText(WeShopAroundDetailView view) {
		return view.noteText;
	}

	public static TextView getDiscountBadge(WeShopAroundDetailView view) {
		return view.discountBadge;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}

	public static Handler getUiHandler(WeShopAroundDetailView view) {
		return view.uiHandler;
	}
}
