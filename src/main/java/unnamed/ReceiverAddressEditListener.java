package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * This class is address edit listener
 * 
 */
final class ReceiverAddressEditListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	/**
	 * This is the only constructor
	 * 
	 * @param adapter
	 *            This is a reference to parent object
	 * @param position
	 *            This is address row position
	 */
	ReceiverAddressEditListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Opens BaseActivity with action type 200004 and the chosen address attached. Its result comes
	 * back under request code 60234, the code the activity result listeners here accept.
	 */
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.view).addresses
  				.get(this.position));
		
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
