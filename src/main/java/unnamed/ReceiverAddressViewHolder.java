/*
 * Holds the five text views of one address row, so ReceiverAddressAdapter looks them up once per
 * inflated row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;

/**
 * This class is address view holder pattern
 * 
 */
public final class ReceiverAddressViewHolder {
	TextView nameView;
	TextView phoneView;
	TextView zipCodeView;
	TextView addressView;
	TextView defaultView;
	
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {}
}
