/*
 * Plain holder for one payment option's label and logo index, read by PayItemAdapter and
 * PayItemClickListener.
 */
package unnamed;

import cn.zhui.client3493016.WeShopPayActivity;

public final class PayItem {
	String label;
	int logoIndex;
	
	public PayItem(WeShopPayActivity activity, String label, int logoIndex) {
		super();
		this.label=label;
		this.logoIndex=logoIndex;
	}
}
