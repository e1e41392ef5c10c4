package cn.zhui.client3493016.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverResult;

/** The user's receiver addresses, the default one marked: a name picks it, a phone opens it. */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private ReceiverResult addressList;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		progressDialog = LoadingDialog.create(context);
	}

	public void setReceiverInfo(BaseActivity activity, ReceiverResult result) {
		addressList = result;
		ListView list = new ListView(activity);
		list.setAdapter(new ReceiverAddressAdapter(this, activity));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static ReceiverResult getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
