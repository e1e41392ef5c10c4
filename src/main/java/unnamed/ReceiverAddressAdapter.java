/*
 * Lists the receiver addresses that WeShopReceiverAddressMgtView holds, reading that list from the
 * view on every call, so the rows follow whatever the view currently holds. Each row shows name,
 * phone, post code and address, and a marker appears only for the default address. Tapping the
 * name hands that address back to the caller through ReceiverAddressSelectListener with result
 * 10002. Tapping the phone opens it for editing through ReceiverAddressEditListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	BaseActivity activity;
	private LayoutInflater inflater;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view,
			BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).addresses.size();
	}

	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).addresses
				.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ReceiverAddressViewHolder holder;

		// Only rows inflated here are recycled into this method, so a non-null convertView always
		// carries the holder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weshop_receiver_address_row,
					null);
			holder = new ReceiverAddressViewHolder(this.view);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.receiver_name));
			holder.phoneView = ((TextView) convertView
					.findViewById(R.id.receiver_phone));
			holder.zipCodeView = ((TextView) convertView
					.findViewById(R.id.receiver_zipcode));
			holder.addressView = ((TextView) convertView
					.findViewById(R.id.receiver_address));
			// The marker is the view with id action_delete; below it is only shown or hidden.
			holder.defaultView = ((TextView) convertView
					.findViewById(R.id.action_delete));
			convertView.setTag(holder);
		} else {
			holder = (ReceiverAddressViewHolder) convertView.getTag();
		}

		ReceiverInfo address = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressList(this.view).addresses
				.get(position);

		// The visibility is set both ways because a recycled row may still show the marker from
		// another address.
		if (address.isDefault) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
		}

		holder.nameView.setText(address.receiverName);
		holder.phoneView.setText(address.mobileNumber);
		holder.zipCodeView.setText(address.postCode);
		holder.addressView.setText(address.address);
		// Both listeners are recreated on every bind since a recycled row may now show another
		// position.
		holder.nameView.setOnClickListener(new ReceiverAddressSelectListener(
				this, position));
		holder.phoneView.setOnClickListener(new ReceiverAddressEditListener(
				this, position));

		return convertView;
	}
}
