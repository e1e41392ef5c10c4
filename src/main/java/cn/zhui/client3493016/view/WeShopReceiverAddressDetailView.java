/*
 * Inflates the detail layout, shows the ReceiverInfo from the intent, and wires the edit and
 * set-default buttons to listeners that read back through the static getters. It also sets itself
 * as the activity's result listener. When an edit returns with request code 60234 and result code
 * 10001, the returned address replaces the shown one, and the same result and data are set on this
 * activity for its own caller.
 */
package cn.zhui.client3493016.view;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressDetailEditListener;
import unnamed.ReceiverAddressDetailSubmitListener;
import unnamed.ReceiverInfo;

/** One receiver address, to edit or to make the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private ReceiverInfo receiver;

	public WeShopReceiverAddressDetailView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_detail, this);
		// The address is shown, and so stored, before the listeners are attached, so a click can
		// always read a receiver.
		show((ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo"));
		findViewById(R.id.address_detail_edit).setOnClickListener(new ReceiverAddressDetailEditListener(this));
		findViewById(R.id.address_detail_set_default).setOnClickListener(new ReceiverAddressDetailSubmitListener(this));
		// The edited address shows here, and the list that opened this one hears of the change.
		activity.resultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Any other request or result code is ignored, and the page keeps the address it
				// shows.
				if (requestCode == 60234 && resultCode == 10001) {
					show((ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
					activity.setResult(10001, data);
				}
			}
		};
	}

	private void show(ReceiverInfo receiver) {
		// Stored on every call, so getReceiver returns the last address shown, including one
		// returned from an edit.
		this.receiver = receiver;
		((TextView) findViewById(R.id.address_detail_name)).setText(receiver.receiverName + "  " + receiver.mobileNumber);
		((TextView) findViewById(R.id.address_detail_address)).setText(receiver.fullAddress);
		((TextView) findViewById(R.id.address_detail_post_code)).setText(receiver.postCode);
		// The default mark is shown only when the address is the default.
		findViewById(R.id.address_detail_default).setVisibility(receiver.isDefault ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfo getReceiver(WeShopReceiverAddressDetailView view) {
		return view.receiver;
	}
}
