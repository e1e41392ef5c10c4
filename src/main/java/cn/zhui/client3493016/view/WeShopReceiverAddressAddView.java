/*
 * Inflates the address form; when the intent's "IsModify" extra is true it fills the form from the
 * ReceiverInfo passed in, otherwise it starts from an empty ReceiverInfo. Taps on the region go to
 * ReceiverAddressAddClickListener and taps on save go to ReceiverAddressAddSubmitListener. Results
 * from the city picker come back through ReceiverAddressCityPickResultListener, which is set as
 * the activity's result listener. These classes work through the static getters: the field getters
 * look each view up by id on every call, and the picked cities are carried between calls with
 * getCities and setCities.
 */
package cn.zhui.client3493016.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionRouter;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverAddressAddSubmitListener;
import unnamed.ReceiverAddressCityPickResultListener;
import unnamed.ReceiverInfo;

/** The form of a new receiver address, or of one being changed when "IsModify" is set. */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public, so classes outside this one can show and dismiss the dialog.
	 */
	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ReceiverInfo receiver;
	private boolean modify;
	/**
	 * A raw list that stays null until setCities is called.
	 */
	private ArrayList cities;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_add, this);
		// Defaults to false, so an intent without the extra opens the form for a new address.
		modify = activity.getIntent().getBooleanExtra("IsModify", false);
		// In modify mode the form edits the object from the intent; otherwise it edits a fresh
		// ReceiverInfo.
		receiver = modify ? (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// Splits on single spaces into at most four parts, so everything after the third space
			// stays in the last part; for example "A B C D E" gives A, B, C and "D E". Only the
			// first three parts are used, for province, city and district.
			String[] regions = receiver.fullAddress.split(" ", 4);
			getProvinceView(this).setText(regions[0]);
			// The length checks cover a full address with fewer spaces; "A" alone leaves the city
			// and district empty.
			getCityView(this).setText(regions.length > 1 ? regions[1] : "");
			getDistrictView(this).setText(regions.length > 2 ? regions[2] : "");
			getAddressInput(this).setText(receiver.address);
			getNameInput(this).setText(receiver.receiverName);
			getMobileInput(this).setText(receiver.mobileNumber);
			getPostCodeInput(this).setText(receiver.postCode);
			((CheckBox) findViewById(R.id.address_is_default)).setChecked(receiver.isDefault);
		}
		findViewById(R.id.address_region).setOnClickListener(new ReceiverAddressAddClickListener(this));
		findViewById(R.id.address_save).setOnClickListener(new ReceiverAddressAddSubmitListener(this));
		// Replaces any result listener the activity already had; it holds only one at a time.
		activity.resultListener = new ReceiverAddressCityPickResultListener(this);
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The message goes to ActionRouter with null as its third argument.
		ActionRouter.showMessage(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiver(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static boolean getDefaultFlag(WeShopReceiverAddressAddView view) {
		// Reads the checkbox at call time, so it reflects what the user has ticked since the form
		// was filled.
		return ((CheckBox) view.findViewById(R.id.address_is_default)).isChecked();
	}

	public static ArrayList getCities(WeShopReceiverAddressAddView view) {
		return view.cities;
	}

	public static void setCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.cities = cities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.address_province);
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.address_city);
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.address_district);
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.address_street);
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.address_name);
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.address_mobile);
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.address_post_code);
	}
}
