package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * This class is address selection listener
 * 
 */
final class ReceiverAddressSelectListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	/**
	 * This is the only constructor
	 * 
	 * @param adapter
	 *            This is a reference to parent object
	 * @param position
	 *            This is address position
	 */
	ReceiverAddressSelectListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Returns the address at the stored position with result code 10002 and closes the screen. The
	 * element must be Serializable to be put into the intent.
	 */
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressList(this.adapter.view).addresses
				.get(this.position));
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
