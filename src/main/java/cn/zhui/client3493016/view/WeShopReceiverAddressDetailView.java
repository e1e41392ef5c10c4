package cn.zhui.client3493016.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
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

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		receiver = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_detail, this);
		((TextView) findViewById(R.id.address_detail_name)).setText(receiver.receiverName + "  " + receiver.mobileNumber);
		((TextView) findViewById(R.id.address_detail_address)).setText(receiver.fullAddress);
		((TextView) findViewById(R.id.address_detail_post_code)).setText(receiver.postCode);
		findViewById(R.id.address_detail_default).setVisibility(receiver.isDefault ? View.VISIBLE : View.GONE);
		findViewById(R.id.address_detail_edit).setOnClickListener(new ReceiverAddressDetailEditListener(this));
		findViewById(R.id.address_detail_set_default).setOnClickListener(new ReceiverAddressDetailSubmitListener(this));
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
